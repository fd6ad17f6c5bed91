/*
 * Decodes ALAC audio into PCM and writes it to a wrapped audio sink, and also serves as the
 * player's media clock by reading the position back from that sink. Each render call reads a
 * format if none is known yet, creates the decoder lazily, then drains decoded buffers into the
 * sink and feeds source samples to the decoder until neither step makes progress. A format change
 * either recreates the decoder at once or, when samples were already queued, first pushes an
 * end-of-stream marker through it so that earlier audio still plays. Start offsets from later
 * stream changes wait in a small queue and reach the sink when the decoder's output reaches the
 * new stream. Readiness and wake-up timing are judged from the sink's pending data.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class AlacAudioRenderer extends BaseRenderer implements MediaClock {

    public final RendererEventDispatcher eventDispatcher;
    public final WrappedAudioSink audioSink;
    /**
     * Zero-capacity buffer used only while no input format is known, so a read can report a format
     * or end of stream without room for sample data.
     */
    public final DecoderInputBuffer noDataBuffer;

    /**
     * Replaced with a fresh instance in onEnabled; render and the decoder paths update it, so they
     * expect the renderer to have been enabled first.
     */
    public DecoderCounters decoderCounters;
    public Format inputFormat;
    /**
     * Copied from each new input format and carried onto the PCM format the sink is configured
     * with.
     */
    public int encoderDelay;
    public int encoderPadding;

    public AlacDecoder decoder;
    public DecoderInputBuffer inputBuffer;
    public OutputBuffer outputBuffer;

    public DrmSession currentDrmSession;
    public DrmSession pendingDrmSession;

    public DecoderHandler decoderHandler;
    public WakeupListener wakeupListener;
    // 0: none, 1: signal end of stream to the decoder, 2: wait for the decoder's end of stream
    public byte decoderState;

    /**
     * True once a sample reached the current decoder since it was created or flushed;
     * onInputFormatChanged uses it to choose between draining the old decoder and replacing it at
     * once.
     */
    public boolean inputQueued;
    public boolean outputEnded;
    /**
     * While true, the next decoded buffer first reconfigures the sink from the decoder's own
     * config.
     */
    public boolean outputFormatPending;
    public boolean inputEnded;
    /**
     * Cleared on every stream change, so the first sample queued afterwards is tagged with the
     * flag that drainOutputBuffer treats as the start of a new stream.
     */
    public boolean codecConfigSent;

    /**
     * Offsets waiting for output to reach their stream, oldest at index 0; only the first
     * pendingStreamChangeCount entries are live.
     */
    public final long[] pendingStreamOffsets;
    public int pendingStreamChangeCount;

    public long currentPositionUs;
    /**
     * Lets the next sink reading replace currentPositionUs even when it is smaller, instead of the
     * usual forward-only update.
     */
    public boolean positionResetPending;
    public long startPositionUs;
    public boolean discontinuityPending;

    /**
     * Timestamp of the last sample queued to the decoder, or the unset value after a decoder
     * release.
     */
    public long lastInputTimeUs;
    /**
     * Set to lastInputTimeUs once the source has been read to the end, and copied into
     * nextOutputTimeUs whenever the sink is told to end.
     */
    public long lastOutputTimeUs;
    /**
     * Timestamp of a decoded buffer the sink has not taken yet, or the unset value;
     * getDurationToProgressUs waits on it.
     */
    public long nextOutputTimeUs;

    /**
     * Time in ms at which isReady first saw the sink empty after playing, or the unset value.
     */
    public long stallStartTimeMs;
    public boolean sinkWasPlaying;
    /**
     * getDurationToProgressUs only estimates from buffered audio while this is true.
     */
    public boolean speedCheckPending;
    public boolean isStarted;

    /**
     * Told the decoder's format each time the sink is reconfigured, and null on disable.
     */
    public final PlayerConfig sinkHelper;

    public AlacAudioRenderer(
            Handler handler,
            RendererEventListener eventListener,
            AudioSink sink,
            PlayerConfig sinkHelper) {
        super(1);
        // The wrapper starts with empty pending data, no pending index and an unset pending time.
        WrappedAudioSink wrappedSink = new WrappedAudioSink(sink);
        wrappedSink.channelCount = 1;
        wrappedSink.bytesPerSample = 1;
        wrappedSink.pendingBytes = new byte[0];
        wrappedSink.pendingIndex = -1;
        wrappedSink.pendingTimeUs = -9223372036854775807L;
        wrappedSink.output = ByteBuffer.allocateDirect(0);
        eventDispatcher = new RendererEventDispatcher(handler, eventListener);
        audioSink = wrappedSink;
        noDataBuffer = new DecoderInputBuffer(0);
        decoderState = 0;
        outputFormatPending = true;
        // Passing the unset value only records it, so the first onStreamChanged will set the start
        // position directly.
        setStartPositionUs(-9223372036854775807L);
        // Room for ten queued stream offsets; onStreamChanged decides what happens past that.
        pendingStreamOffsets = new long[10];
        lastInputTimeUs = -9223372036854775807L;
        lastOutputTimeUs = -9223372036854775807L;
        nextOutputTimeUs = -9223372036854775807L;
        stallStartTimeMs = -9223372036854775807L;
        sinkWasPlaying = false;
        this.sinkHelper = sinkHelper;
    }

    /** The player hands this renderer the ALAC tracks (4, FORMAT_HANDLED); it plays nothing else. */
    @Override
    public final int supportsFormat(Format format) {
        // Matching uses equals on the constant, so a null or different MIME type yields 0.
        return "audio/alac".equals(format.sampleMimeType) ? 4 : 0;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws RendererError {
        if (outputEnded) {
            try {
                audioSink.end();
                nextOutputTimeUs = lastOutputTimeUs;
            } catch (AudioSinkException e) {
                throw createRendererException(e, e.format, e.isRecoverable, 5002);
            }
            return;
        }
        // With no format yet, a read into noDataBuffer decides the step: -5 means the holder
        // carries a format, -4 means a buffer came back, which must carry flag 4 and is taken as
        // end of stream, and any other result means nothing is available, so the call returns.
        if (inputFormat == null) {
            FormatHolder holder = formatHolder;
            holder.clear();
            noDataBuffer.clear();
            int result = readSource(holder, noDataBuffer, 2);
            if (result == -5) {
                onInputFormatChanged(holder);
            } else {
                if (result != -4) return;
                Checks.checkState(noDataBuffer.getFlag(4));
                inputEnded = true;
                try {
                    // outputEnded is set before end() is called, so if the sink throws, later
                    // calls still take the ended path at the top.
                    outputEnded = true;
                    audioSink.end();
                    nextOutputTimeUs = lastOutputTimeUs;
                } catch (AudioSinkException e) {
                    throw createRendererException(e, null, false, 5002);
                }
                return;
            }
        }

        // Does nothing when a decoder exists or when the DRM session is not ready yet; in the
        // latter case decoder stays null and this call decodes nothing.
        maybeCreateDecoder();
        if (decoder != null) {
            try {
                Trace.beginSection("drainAndFeed");
                // Draining repeats until it reports no progress before any feeding starts; each
                // loop stops on its first false.
                while (drainOutputBuffer()) {}
                while (feedInputBuffer()) {}
                Trace.endSection();
            } catch (DecoderException e) {
                Logger.warning("DecoderAudioRenderer", "Audio codec error", e);
                // The decoder error is posted to the listener on the event handler, when one
                // exists, before the renderer exception is thrown.
                RendererEventDispatcher dispatcher = eventDispatcher;
                Handler eventHandler = (Handler) dispatcher.handler;
                if (eventHandler != null) {
                    eventHandler.post(new DispatchRunnable(dispatcher, e, (byte) 2));
                }
                throw createRendererException(e, inputFormat, false, 4003);
            } catch (UnsupportedFormatException e) {
                throw createRendererException(e, e.format, false, 5001);
            } catch (InitializationException e) {
                throw createRendererException(e, e.format, e.isRecoverable, 5001);
            } catch (AudioSinkException e) {
                throw createRendererException(e, e.format, e.isRecoverable, 5002);
            }
            // publishes the counter updates to other threads
            synchronized (decoderCounters) {}
        }
    }

    /**
     * Returns true only when a decoded buffer was fully taken by the sink and released, so render
     * tries again; false when no buffer is ready, the sink did not take it, or end of stream was
     * handled. A buffer the sink did not take stays in outputBuffer and is offered again next call
     * without dequeuing a new one.
     */
    public final boolean drainOutputBuffer() throws RendererError, DecoderException, UnsupportedFormatException, InitializationException, AudioSinkException {
        OutputBuffer buffer = outputBuffer;
        WrappedAudioSink sink = audioSink;
        if (buffer == null) {
            buffer = (OutputBuffer) decoder.dequeueOutputBuffer();
            outputBuffer = buffer;
            if (buffer == null) return false;
            // Buffers the decoder skipped are added to the counters and the sink is told of a
            // discontinuity.
            int skipped = buffer.skippedOutputBufferCount;
            if (skipped > 0) {
                decoderCounters.skippedOutputBufferCount += skipped;
                sink.handleDiscontinuity();
            }
            // first buffer after a stream change
            if (outputBuffer.getFlag(134217728)) {
                sink.handleDiscontinuity();
                // The oldest queued offset becomes the start position and the rest shift down;
                // with offsets [a, b] and a count of 2, a is applied, the count drops to 1 and b
                // moves to index 0.
                if (pendingStreamChangeCount != 0) {
                    long[] offsets = pendingStreamOffsets;
                    setStartPositionUs(offsets[0]);
                    System.arraycopy(offsets, 1, offsets, 0, --pendingStreamChangeCount);
                }
            }
        }

        if (outputBuffer.getFlag(4)) {
            // State 2 means this end of stream was requested for a format change, so the decoder
            // is recreated and the sink reconfigured on the next buffer instead of ending
            // playback.
            if (decoderState == 2) {
                releaseDecoder();
                maybeCreateDecoder();
                outputFormatPending = true;
                return false;
            }
            outputBuffer.release();
            outputBuffer = null;
            try {
                outputEnded = true;
                sink.end();
                nextOutputTimeUs = lastOutputTimeUs;
            } catch (AudioSinkException e) {
                throw createRendererException(e, e.format, e.isRecoverable, 5002);
            }
            return false;
        }

        // Cleared before the write and set again only if the sink does not take this buffer.
        nextOutputTimeUs = -9223372036854775807L;
        if (outputFormatPending) {
            int outChannels;
            int outBits;
            int outSampleRate;

            {
                AlacDecoder current = decoder;
                Objects.requireNonNull(current);
                Format decoderFormat = current.format;
                sinkHelper.onDecoderFormat(decoderFormat, "acme ALAC");
                AlacConfig config = current.config;
                Objects.requireNonNull(config);
                // The PCM layout comes from the decoder's config, not from the input format.
                outChannels = config.channelCount;
                outBits = config.bitDepth;
                outSampleRate = config.sampleRate;
            }

            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = MimeTypes.normalizeMimeType("audio/raw");
            builder.sampleRate = outSampleRate;
            builder.channelCount = outChannels;
            // A bit depth of 16 maps to encoding 2, 20 or 24 to 21, and any other depth to 22; for
            // 24 the first test fails, the second passes and the value is 21.
            builder.pcmEncoding = outBits != 16 ? outBits != 20 && outBits != 24 ? 22 : 21 : 2;
            // Rebuilding from the PCM format carries the input's encoder delay, padding and
            // identity fields such as language, id, labels and bitrate onto it.
            FormatBuilder outputBuilder = new Format(builder).buildUpon();
            outputBuilder.encoderDelay = encoderDelay;
            outputBuilder.encoderPadding = encoderPadding;
            outputBuilder.language = inputFormat.language;
            outputBuilder.id = inputFormat.id;
            outputBuilder.label = inputFormat.label;
            outputBuilder.labels = com.google.common.collect.ImmutableList.copyOf(inputFormat.labels);
            outputBuilder.bitrate = inputFormat.bitrate;
            outputBuilder.width = inputFormat.width;
            outputBuilder.frameRate = inputFormat.frameRate;
            Format outputFormat = new Format(outputBuilder);

            AudioSinkConfig sinkConfig = new AudioSinkConfig(outputFormat);
            sinkConfig.outputChannels = null;
            sinkConfig.rendererIndex = rendererIndex;
            sinkConfig.mediaPeriodId = this.mediaPeriodId;
            sink.configure(sinkConfig.build());
            outputFormatPending = false;
        }

        OutputBuffer current = outputBuffer;
        ByteBuffer data = current.data;
        // A buffer taken in full is counted and released, and true makes render drain again.
        if (sink.writeBuffer(1, current.timeUs, data)) {
            decoderCounters.renderedOutputBufferCount++;
            outputBuffer.release();
            outputBuffer = null;
            return true;
        }

        // Kept so getDurationToProgressUs knows when the waiting buffer is due.
        nextOutputTimeUs = outputBuffer.timeUs;
        return false;
    }

    /**
     * Returns true when a sample or a format was consumed, so render calls again; false when there
     * is no decoder, a drain is under way, input has ended, no input buffer is free, or the source
     * had nothing to give.
     */
    public final boolean feedInputBuffer() {
        Decoder current = decoder;
        if (current == null || decoderState == 2 || inputEnded) {
            return false;
        }

        // A buffer dequeued earlier but left unfilled because the read found nothing is kept and
        // reused here.
        DecoderInputBuffer buffer = inputBuffer;
        if (buffer == null) {
            buffer = (DecoderInputBuffer) current.dequeueInputBuffer();
            inputBuffer = buffer;
            if (buffer == null) return false;
        }

        // State 1 queues this buffer as an empty end-of-stream marker and moves to state 2, after
        // which feeding stops until drainOutputBuffer sees the marker come out and recreates the
        // decoder.
        if (decoderState == 1) {
            buffer.flags = 4;
            Decoder target = decoder;
            Objects.requireNonNull(target);
            target.queueInputBuffer(buffer);
            inputBuffer = null;
            decoderState = 2;
            return false;
        }

        FormatHolder holder = formatHolder;
        holder.clear();
        int result = readSource(holder, inputBuffer, 0);

        // The format change may have replaced or marked the decoder, so true lets render call
        // again and pick up the new state.
        if (result == -5) {
            onInputFormatChanged(holder);
            return true;
        }

        if (result == -4) {
            // Source end of stream: the last input time becomes the output end time and the marker
            // buffer is queued so the decoder can signal its own end.
            if (inputBuffer.getFlag(4)) {
                inputEnded = true;
                lastOutputTimeUs = lastInputTimeUs;
                Decoder target = decoder;
                DecoderInputBuffer endBuffer = inputBuffer;
                Objects.requireNonNull(target);
                target.queueInputBuffer(endBuffer);
                inputBuffer = null;
                return false;
            }

            if (!codecConfigSent) {
                codecConfigSent = true;
                inputBuffer.addFlag(134217728);
            }

            lastInputTimeUs = inputBuffer.timeUs;
            // Once the source is read to the end, or the buffer carries flag 536870912,
            // lastOutputTimeUs follows every queued sample.
            if (hasReadStreamToEnd() || inputBuffer.getFlag(536870912)) {
                lastOutputTimeUs = lastInputTimeUs;
            }

            inputBuffer.flip();
            DecoderInputBuffer queued = inputBuffer;
            queued.format = inputFormat;
            Decoder target = decoder;
            Objects.requireNonNull(target);
            target.queueInputBuffer(queued);
            inputQueued = true;
            decoderCounters.queuedInputBufferCount++;
            inputBuffer = null;
            return true;
        }

        if (result == -3) {
            // Nothing to read; the output end time is still updated if the source has been read to
            // the end.
            if (hasReadStreamToEnd()) lastOutputTimeUs = lastInputTimeUs;
            return false;
        }

        // Any other read result is an illegal state.
        Logger.illegalState();
        return false;
    }

    /**
     * The pending DRM session becomes the current one before anything else, even when creation
     * then waits. With a session that has no init data and no error, it returns and is tried again
     * on a later call. A non-null drmInitData reaches the state check at creation, which requires
     * it to be null.
     */
    public final void maybeCreateDecoder() {
        // renderer exceptions are thrown on without being declared
        try {
            RendererEventDispatcher dispatcher = eventDispatcher;
            if (decoder != null) return;

            DrmSession session = pendingDrmSession;
            DrmSession.replaceSession(currentDrmSession, session);
            currentDrmSession = session;

            DrmInitData drmInitData = null;
            if (session != null) {
                drmInitData = session.getDrmInitData();
                if (drmInitData == null && currentDrmSession.getError() == null) return;
            }

            try {
                // Created once on the calling thread's looper and reused by every later decoder.
                if (decoderHandler == null) {
                    Handler handler = new Handler(Looper.myLooper());
                    decoderHandler = new DecoderHandler(handler, (byte) 0);
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Trace.beginSection("createAudioDecoder");
                Format format = inputFormat;
                Objects.requireNonNull(format);
                CoroutineUtilsKt.checkState("ALAC: encrypted audio is unsupported", drmInitData == null);
                (decoder = new AlacDecoder(format)).setOutputStartTimeUs(lastResetPositionUs);
                decoder.attach(this, decoderHandler);
                Trace.endSection();
                long initializedRealtime = SystemClock.elapsedRealtime();
                Objects.requireNonNull(decoder);
                // Creation time is measured around construction and attach, and reported with the
                // decoder name.
                long initializationDurationMs = initializedRealtime - elapsedRealtime;
                Handler eventHandler = (Handler) dispatcher.handler;
                if (eventHandler != null) {
                    eventHandler.post(new DispatchRunnable(dispatcher, "acme ALAC", initializedRealtime, initializationDurationMs));
                }
                decoderCounters.initCount++;
            } catch (DecoderException e) {
                Logger.warning("DecoderAudioRenderer", "Audio codec error", e);
                Handler eventHandler = (Handler) dispatcher.handler;
                if (eventHandler != null) {
                    eventHandler.post(new DispatchRunnable(dispatcher, e, (byte) 2));
                }
                throw createRendererException(e, inputFormat, false, 4001);
            } catch (OutOfMemoryError e) {
                throw createRendererException(e, inputFormat, false, 4001);
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, including the checked renderer exception, without declaring
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isEnded() {
        return outputEnded && ((AudioSink) audioSink.delegate).isEnded();
    }

    @Override
    public final boolean isReady() {
        if (((AudioSink) audioSink.delegate).hasPendingData()) {
            stallStartTimeMs = -9223372036854775807L;
            sinkWasPlaying = true;
            return true;
        }
        if (sinkWasPlaying && isStarted && isSourceReady() && !hasReadStreamToEnd()) {
            Objects.requireNonNull(outputCallback);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long stallStart = stallStartTimeMs;
            if (stallStart == -9223372036854775807L) {
                stallStartTimeMs = elapsedRealtime;
                return true;
            }
            if (elapsedRealtime - stallStart < 100L) return true;
        }
        return false;
    }

    @Override
    public final void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        DecoderCounters counters;
        RendererEventDispatcher dispatcher = eventDispatcher;
        decoderCounters = counters = new DecoderCounters();
        Handler eventHandler = (Handler) dispatcher.handler;
        if (eventHandler != null) {
            eventHandler.post(new CountersRunnable(dispatcher, counters, (byte) 0));
        }

        CountFlag flag = countFlag;
        Objects.requireNonNull(flag);
        ForwardingAudioSink sink = audioSink;
        if (flag.flag) {
            sink.enable();
        } else {
            sink.disable();
        }

        OutputCallback settings = playbackSettings;
        Objects.requireNonNull(settings);
        sink.setOutputCallback(settings);

        Clock clock = outputCallback;
        Objects.requireNonNull(clock);
        sink.setClock(clock);

        sink.setListener(new ListenerAdapter(this));
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean resetToKeyFrame) {
        audioSink.flush();
        currentPositionUs = positionUs;
        nextOutputTimeUs = -9223372036854775807L;
        stallStartTimeMs = -9223372036854775807L;
        sinkWasPlaying = false;
        discontinuityPending = false;
        speedCheckPending = false;
        positionResetPending = true;
        inputEnded = false;
        outputEnded = false;

        if (decoder != null) {
            if (decoderState != 0) {
                releaseDecoder();
                maybeCreateDecoder();
                return;
            }
            inputBuffer = null;
            OutputBuffer buffer = outputBuffer;
            if (buffer != null) {
                buffer.release();
                outputBuffer = null;
            }
            Decoder current = decoder;
            Objects.requireNonNull(current);
            current.flush();
            current.setOutputStartTimeUs(lastResetPositionUs);
            inputQueued = false;
        }
    }

    @Override
    public final void handleMessage(int messageType, Object message) {
        ForwardingAudioSink sink = audioSink;
        switch (messageType) {
            case 2 -> sink.setVolume((Float) message);
            case 3 -> sink.setAudioAttributes((AudioAttributes) message);
            case 6 -> sink.setAuxEffectInfo((AuxEffectInfo) message);
            case 19 -> {
                Objects.requireNonNull(message);
                sink.setSessionId((Integer) message);
            }
            case 20 -> {
                Objects.requireNonNull(message);
                sink.setCallback((SinkCallback) message);
            }
            case 9 -> sink.setMuted((Boolean) message);
            case 10 -> sink.setStreamType((Integer) message);
            case 11 -> wakeupListener = (WakeupListener) message;
            case 12 -> sink.setPreferredDevice((AudioDeviceInfo) message);
        }
    }

    @Override
    public final void onStopped() {
        // The position is read before pausing so the clock keeps the last played position.
        updateCurrentPositionUs();
        audioSink.pause();
        isStarted = false;
        speedCheckPending = false;
        stallStartTimeMs = -9223372036854775807L;
        sinkWasPlaying = false;
    }

    public final void updateCurrentPositionUs() {
        // Long.MIN_VALUE from the sink means no position and leaves the value alone. Otherwise the
        // position only moves forward, except the first reading after a reset: at 2,000,000 us a
        // reading of 1,990,000 keeps 2,000,000, while right after a reset it would be taken.
        boolean ended = isEnded();
        long positionUs = ((AudioSink) audioSink.delegate).getPositionUs(ended);
        if (positionUs != Long.MIN_VALUE) {
            currentPositionUs = !positionResetPending ? Math.max(currentPositionUs, positionUs) : positionUs;
            positionResetPending = false;
        }
    }

    /**
     * Clears decoder state and drops the DRM session even when no decoder exists; a present
     * decoder is released, counted and reported before being set to null.
     */
    public final void releaseDecoder() {
        inputBuffer = null;
        outputBuffer = null;
        decoderState = 0;
        inputQueued = false;
        lastInputTimeUs = -9223372036854775807L;
        lastOutputTimeUs = -9223372036854775807L;
        Decoder current = decoder;
        if (current != null) {
            decoderCounters.releaseCount++;
            current.release();
            Objects.requireNonNull(decoder);
            RendererEventDispatcher dispatcher = eventDispatcher;
            Handler eventHandler = (Handler) dispatcher.handler;
            if (eventHandler != null) {
                eventHandler.post(new DispatchRunnable(dispatcher, "acme ALAC", (byte) 5));
            }
            decoder = null;
        }
        DrmSession.replaceSession(currentDrmSession, null);
        currentDrmSession = null;
    }

    public final void setStartPositionUs(long positionUs) {
        // The unset value is only recorded; any other value is also passed to the sink.
        startPositionUs = positionUs;
        if (positionUs != -9223372036854775807L) {
            audioSink.setStartPosition(positionUs);
        }
    }

    @Override
    public final void onStarted() {
        audioSink.start();
        isStarted = true;
    }

    @Override
    public final void onStreamChanged(Format[] formats, long positionUs, long offsetUs, MediaPeriodId periodId) {
        codecConfigSent = false;
        if (startPositionUs == -9223372036854775807L) {
            setStartPositionUs(offsetUs);
            return;
        }
        if (pendingStreamChangeCount == pendingStreamOffsets.length) {
            Logger.warn("DecoderAudioRenderer", "Too many stream changes, so dropping offset: " + pendingStreamOffsets[pendingStreamChangeCount - 1]);
        } else {
            pendingStreamChangeCount++;
        }
        pendingStreamOffsets[pendingStreamChangeCount - 1] = offsetUs;
    }

    @Override
    public final void onDisabled() {
        RendererEventDispatcher dispatcher = eventDispatcher;
        inputFormat = null;
        // the sink no longer decodes through this renderer: it falls back to its input format
        sinkHelper.onDecoderFormat(null, null);
        outputFormatPending = true;
        setStartPositionUs(-9223372036854775807L);
        discontinuityPending = false;
        speedCheckPending = false;
        nextOutputTimeUs = -9223372036854775807L;
        try {
            DrmSession.replaceSession(pendingDrmSession, null);
            pendingDrmSession = null;
            releaseDecoder();
            audioSink.reset();
        } finally {
            dispatcher.released(decoderCounters);
        }
    }

    /**
     * The new format and DRM session become pending. With no decoder, creation is tried and the
     * format reported without a reuse evaluation. Otherwise, when the evaluation's result is 0,
     * the decoder is replaced: through an end-of-stream drain (state 1) if samples were queued, so
     * earlier audio still plays, or at once if not.
     */
    public final void onInputFormatChanged(FormatHolder holder) {
        Format newFormat = (Format) holder.format;
        Objects.requireNonNull(newFormat);
        DrmSession newDrmSession = (DrmSession) holder.drmSession;
        DrmSession.replaceSession(pendingDrmSession, newDrmSession);
        pendingDrmSession = newDrmSession;
        Format oldFormat = inputFormat;
        inputFormat = newFormat;
        encoderDelay = newFormat.encoderDelay;
        encoderPadding = newFormat.encoderPadding;
        AlacDecoder current = decoder;
        RendererEventDispatcher dispatcher = eventDispatcher;
        if (current == null) {
            maybeCreateDecoder();
            Format format = inputFormat;
            Handler eventHandler = (Handler) dispatcher.handler;
            if (eventHandler != null) {
                eventHandler.post(new FormatRunnable(dispatcher, format, null, (byte) 1));
            }
            return;
        }

        DecoderReuseEvaluation evaluation;
        if (newDrmSession != currentDrmSession) {
            evaluation = new DecoderReuseEvaluation("acme ALAC", oldFormat, newFormat, 0, 128);
        } else {
            evaluation = new DecoderReuseEvaluation("acme ALAC", oldFormat, newFormat, 0, 1);
        }

        if (evaluation.result == 0) {
            if (inputQueued) {
                decoderState = 1;
            } else {
                releaseDecoder();
                maybeCreateDecoder();
                outputFormatPending = true;
            }
        }

        Format format = inputFormat;
        Handler eventHandler = (Handler) dispatcher.handler;
        if (eventHandler != null) {
            eventHandler.post(new FormatRunnable(dispatcher, format, evaluation, (byte) 1));
        }
    }

    @Override
    public final MediaClock getMediaClock() {
        return this;
    }

    @Override
    public final long getPositionUs() {
        if (state == 2) updateCurrentPositionUs();
        return currentPositionUs;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return ((AudioSink) audioSink.delegate).getPlaybackParams();
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters parameters) {
        audioSink.setPlaybackParams(parameters);
    }

    @Override
    public final boolean consumeDiscontinuity() {
        boolean pending = discontinuityPending;
        discontinuityPending = false;
        return pending;
    }

    @Override
    public final long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        ForwardingAudioSink forwarding = audioSink;
        AudioSink wrapped = (AudioSink) forwarding.delegate;
        boolean playing = wrapped.hasPendingData() && nextOutputTimeUs != -9223372036854775807L;
        if (!isStarted) {
            if (playing || outputEnded) return 1000000L;
        } else {
            long bufferedUs = wrapped.getBufferedPositionUs();
            if (speedCheckPending && playing && bufferedUs != -9223372036854775807L) {
                long unadjustedDurationToWriteUs = Math.min(bufferedUs, nextOutputTimeUs - positionUs);
                // Speed falls back to 1 when the sink returns no playback parameters.
                float speed = wrapped.getPlaybackParams() != null ?
                        wrapped.getPlaybackParams().speed : 1.0f;
                return Math.max(10000L, (long) (unadjustedDurationToWriteUs / speed / 2.0f));
            }
        }
        return 10000L;
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
