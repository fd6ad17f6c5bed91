/*
 * Sends decoded PCM either to the wrapped sink or to a dedicated output track opened for a
 * MixerFormat chosen by the controller. Samples are converted to the track's bit depth only when
 * that loses nothing. writeBuffer drives the switch: pendingConfig is the format wanted and
 * currentConfig is the format of the open track, and a mismatch drains and releases the track
 * before a new format is resolved. Volume, mute, playback parameters and failures clear
 * pendingConfig, which moves writes back to the wrapped sink. Playback state is updated through
 * compare-and-set loops on AudioFormats.playbackState, and track errors are mostly posted to the
 * controller as ActionTask instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.os.SystemClock;
import android.util.Log;

import dev.bones.player.playback.PlaybackService;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public final class BitPerfectAudioSink extends ForwardingAudioSink {
    public final AudioSink sink;
    public final ValueSink bufferSizeCalculator;
    public final PlayerConfig playerConfig;
    public final BitPerfectController eventDispatcher;
    public final Computation tagProvider;

    public final AudioTrackFactory audioTrackFactory;
    /**
     * Non-null only while a dedicated track is open; while it is null, the position, ending and
     * pending-data queries defer to the wrapped sink.
     */
    public LifecycleOwner audioTrackWrapper;

    /**
     * Format reported as the output in state updates and offered to the controller; configure
     * takes it from playerConfig when set, otherwise from the input format.
     */
    public Track outputFormatInfo;
    /**
     * Elapsed-realtime millisecond stamp of the first write that waited for volume to return to 1;
     * 0 means no wait is running.
     */
    public long initTimeMs;
    /**
     * Format wanted for the dedicated track; null sends writes to the wrapped sink. Failures and
     * processing changes clear it.
     */
    public MixerFormat pendingConfig;
    public PlaybackListener2 listener;
    /**
     * Holds the last value passed to setVolume despite its name; any value other than 1 delays and
     * then prevents opening the dedicated track.
     */
    public float playbackSpeed = 1f;
    /**
     * While set, resolveConfig returns null; setVolume clears it when the volume matches the
     * controller's volume2.
     */
    public boolean speedChangePending;
    public boolean started;
    /**
     * Format of the open track; writeBuffer compares it with pendingConfig, and its sampleRate
     * turns frame counts into microseconds.
     */
    public MixerFormat currentConfig;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    /**
     * Controller startTime seen at the last resolve; -1 makes the next write resolve again unless
     * startTime is also -1.
     */
    public long lastVersion = -1;
    /**
     * Session id given to new tracks; replaced by the id of the track actually created when the
     * platform assigns a different one.
     */
    public int audioSessionId;
    /**
     * Set once drain has been issued, so drainTrack does not issue it again; reset with each
     * track.
     */
    public boolean trackDrained;
    /**
     * Frames, not bytes, accepted by the current track since it opened; zero after releaseTrack.
     */
    public long framesWritten;
    /**
     * Time to use for the next wrapped-sink write after a partial track write failed, so the rest
     * of that buffer keeps its place in time.
     */
    public Long resumeTimeUs;
    /**
     * Media time matching frame zero of the current track; null until the first track write.
     */
    public Long startPositionUs;
    /**
     * Set by handleDiscontinuity; the next track write recomputes startPositionUs and clears it.
     */
    public boolean positionReset;
    public TrackFormat outputFormat;
    public InputFormat inputFormat;
    // Буфер с PCM, перепакованным в разрядность выходного трека
    public ByteBuffer encodedBuffer;
    /**
     * Limit of the source buffer that encodedBuffer was made from; the source is moved to it once
     * the encoded copy is fully written.
     */
    public int bufferLimit;

    public BitPerfectAudioSink(
            final PlaybackService playbackService, AudioSink sink, BitPerfectController eventDispatcher,
            PlayerConfig playerConfig, PlayerConfig tagProvider
    ) {
        super(sink);
        ValueSink bufferSizeCalculator = new DefaultValueSink((byte) 3);
        this.sink = sink;
        this.eventDispatcher = eventDispatcher;
        this.playerConfig = playerConfig;
        this.bufferSizeCalculator = bufferSizeCalculator;
        this.tagProvider = tagProvider;

        AudioTrackBuilder builder = new AudioTrackBuilder(playbackService);
        // Gives the builder an AudioManagerHelper over its context when none is set before the
        // factory is made.
        if (builder.audioManagerHelper == null) builder.audioManagerHelper = new AudioManagerHelper((Context) builder.context);
        this.audioTrackFactory = new AudioTrackFactory(builder);
    }

    @Override
    public final void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = Objects.requireNonNull(audioAttributes);
        super.setAudioAttributes(audioAttributes);
    }

    @Override
    public final void setListener(PlaybackListener2 listener) {
        this.listener = listener;
        super.setListener(listener);
    }

    @Override
    public final void setOutputCallback(OutputCallback outputCallback) {
        super.setOutputCallback(Objects.requireNonNull(outputCallback));
        // The same callback is also handed to the factory that builds the dedicated track.
        audioTrackFactory.outputCallback = outputCallback;
    }

    @Override
    public final void handleDiscontinuity() {
        positionReset = true;
        super.handleDiscontinuity();
    }

    @Override
    public final void setMuted(boolean muted) {
        Object current;
        PlaybackSnapshot state;
        // Retries until the snapshot being replaced is still the current one, so concurrent
        // updates are not lost; the muted flag goes into the copied volume settings.
        do {
            current = AudioFormats.playbackState.getValue();
            state = (PlaybackSnapshot) current;
        } while (!AudioFormats.playbackState.compareAndSet(current, PlaybackSnapshot.copy(state, null, null, null, VolumeSettings.copy(state.volume, 0f, 0f, muted, 0x7f), null, null, null, 0xf7)));

        // Muting with a track open clears pendingConfig and reports PROCESSING; lastVersion is
        // reset below so the next write resolves the format again.
        if (muted && audioTrackWrapper != null) {
            pendingConfig = null;
            BitPerfectController.transitionTo(eventDispatcher, ErrorCode.PROCESSING, 2);
        }

        lastVersion = -1;
        super.setMuted(muted);
    }

    @Override
    public final void setPlaybackParams(PlaybackParameters playbackParameters) {
        Objects.requireNonNull(playbackParameters);
        Object current;
        PlaybackSnapshot state;
        do {
            current = AudioFormats.playbackState.getValue();
            state = (PlaybackSnapshot) current;
        } while (!AudioFormats.playbackState.compareAndSet(current, PlaybackSnapshot.copy(state, null, null, null, VolumeSettings.copy(state.volume, 0f, playbackParameters.speed, false, 0xbf), null, null, null, 0xf7)));
        // Only non-default parameters with a track open drop the pending format; resolveConfig
        // separately rejects non-default parameters read from the wrapped sink.
        if (!playbackParameters.equals(PlaybackParameters.DEFAULT) && this.audioTrackWrapper != null) {
            pendingConfig = null;
            BitPerfectController.transitionTo(eventDispatcher, ErrorCode.PROCESSING, 2);
        }
        lastVersion = -1;
        super.setPlaybackParams(playbackParameters);
    }

    @Override
    public final void setStreamType(int streamType) {
        // A new value releases the open track, since that track was built with the old
        // audioSessionId.
        if (audioSessionId != streamType) releaseTrack();
        audioSessionId = streamType;
        super.setStreamType(streamType);
    }

    @Override
    public final void pause() {
        // Cleared first so a track opened by a later write is not started.
        started = false;
        super.pause();
        try {
            if (audioTrackWrapper != null) ((TrackHandle) audioTrackWrapper.track).pause();
        } catch (RuntimeException err) {
            pendingConfig = null;
            eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
        }
    }

    @Override
    public final void setVolume(float volume) {
        playbackSpeed = volume;
        eventDispatcher.runOnAudioThread(new VolumeUpdate((byte) 2, volume, eventDispatcher));
        // Matching the controller's volume2 lifts the block on bit-perfect output that a non-unity
        // volume set.
        if (volume == eventDispatcher.volume2) speedChangePending = false;
        Object current;
        PlaybackSnapshot state;
        do {
            current = AudioFormats.playbackState.getValue();
            state = (PlaybackSnapshot) current;
        } while (!AudioFormats.playbackState.compareAndSet(current, PlaybackSnapshot.copy(state, null, null, null, VolumeSettings.copy(state.volume, volume, 0f, false, 0xfd), null, null, null, 0xf7)));
        try {
            if (audioTrackWrapper != null) audioTrackWrapper.setVolume(volume);
        } catch (RuntimeException err) {
            pendingConfig = null;
            eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
        }

        // Громкость не 1.0 — уходим с bit-perfect трека на обычную обработку
        if (audioTrackWrapper != null && volume != 1f && eventDispatcher.pendingRefresh) {
            // With a track open and the controller's pendingRefresh set, a non-unity volume blocks
            // resolveConfig until the volume matches volume2 again.
            speedChangePending = true;
            pendingConfig = null;
            BitPerfectController.transitionTo(eventDispatcher, ErrorCode.PROCESSING, 2);
        }

        super.setVolume(volume);
    }

    @Override
    public final void configure(InputFormat inputFormat) throws UnsupportedFormatException {
        // The wrapped sink is configured first, so an UnsupportedFormatException leaves this
        // sink's fields unchanged.
        sink.configure(inputFormat);
        this.inputFormat = inputFormat;
        if ((outputFormatInfo = (Track) playerConfig.config.format) == null) {
            Track format = inputFormat.format;
            outputFormatInfo = Objects.requireNonNull(format);
        }
        eventDispatcher.runOnAudioThread(new ControllerAction(eventDispatcher, (byte) 4));
        // Recording the current startTime keeps writeBuffer from resolving again right after the
        // resolve below.
        lastVersion = eventDispatcher.startTime;
        pendingConfig = resolveConfig();
    }

    @Override
    public final void start() {
        started = true;
        super.start();
        try {
            if (audioTrackWrapper != null) audioTrackWrapper.start();
        } catch (RuntimeException errorCode) {
            pendingConfig = null;
            eventDispatcher.runOnAudioThread(new ActionTask(errorCode, eventDispatcher, (byte) 15));
        }
    }

    @Override
    public final void reset() {
        flush();
        BitPerfectController.transitionTo(eventDispatcher, null, 3);
        // With no input format, writeBuffer passes each buffer straight to the wrapped sink.
        inputFormat = null;
        super.reset();
    }

    @Override
    public final void flush() {
        releaseTrack();
        if (eventDispatcher.currentRequest != null) {
            eventDispatcher.runOnAudioThread(new ControllerAction(eventDispatcher, (byte) 3));
        }
        super.flush();
        // -1 makes the next write resolve the format again, and clearing resumeTimeUs drops timing
        // left from a failed partial write.
        lastVersion = -1;
        resumeTimeUs = null;
    }

    @Override
    public final void close() {
        flush();
        BitPerfectController.transitionTo(eventDispatcher, null, 3);
        // Factory release errors are reported, not thrown, so super.close still runs.
        try {
            audioTrackFactory.release();
        } catch (RuntimeException errorCode) {
            eventDispatcher.runOnAudioThread(new ActionTask(errorCode, eventDispatcher, (byte) 15));
        }
        super.close();
    }

    @Override
    public final void end() throws AudioSinkException {
        if (audioTrackWrapper != null) {
            // drainTrack's result is ignored here; isEnded reports the end only once trackDrained
            // is set and hasPendingPlayback is false.
            drainTrack();
        } else super.end();
    }

    @Override
    public final boolean hasPendingData() {
        return audioTrackWrapper != null ? hasPendingPlayback() : super.hasPendingData();
    }

    @Override
    public final boolean isEnded() {
        if (audioTrackWrapper != null) return trackDrained && !hasPendingPlayback();
        else return ((PlatformAudioSink) delegate).isEnded();
    }

    @Override
    public final long getPositionUs(boolean sourceEnded) {
        if (audioTrackWrapper != null) {
            // Null until the first track write, so Long.MIN_VALUE is returned before any frame is
            // queued.
            if (startPositionUs != null) {
                long writtenPositionUs = startPositionUs;
                long positionUs;
                try {
                    long trackedPositionUs = ((TrackHandle) audioTrackWrapper.track).currentPositionUs();
                    long synthesizedPositionUs = framesWritten * 1000000L / currentConfig.sampleRate;
                    // Caps the track's reported position at the duration of frames written: 96000
                    // frames at 48000 Hz is 2000000 us, so a track reading of 2100000 us yields
                    // 2000000.
                    positionUs = Math.min(trackedPositionUs, synthesizedPositionUs);
                } catch (RuntimeException err) {
                    pendingConfig = null;
                    eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
                    return Long.MIN_VALUE;
                }
                return writtenPositionUs + positionUs;
            }
            return Long.MIN_VALUE;
        }
        return ((PlatformAudioSink) delegate).getPositionUs(sourceEnded);
    }

    @Override
    public final long getBufferedPositionUs() {
        if (audioTrackWrapper != null) {
            try {
                // Multiplying before dividing keeps sub-second precision: 22050 frames at 44100 Hz
                // gives 500000 us.
                long trackedPlayedFrames = ((TrackHandle) audioTrackWrapper.track).getPlayedFrames() * 1000000L;
                return trackedPlayedFrames / currentConfig.sampleRate;
            } catch (RuntimeException err) {
                pendingConfig = null;
                eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
                return 0;
            }
        }
        return ((PlatformAudioSink) delegate).getBufferedPositionUs();
    }

    @Override
    public final boolean writeBuffer(int loadCondition, long sourceSize, ByteBuffer byteBuffer) throws AudioSinkException {
        Objects.requireNonNull(byteBuffer);
        InputFormat input = this.inputFormat;
        // Not configured, or reset: bypass the dedicated track entirely.
        if (input == null) return writeToSink(loadCondition, sourceSize, byteBuffer);

        // A changed controller startTime means the chosen format may be stale, so it is resolved
        // again.
        if (lastVersion != eventDispatcher.startTime) {
            lastVersion = eventDispatcher.startTime;
            pendingConfig = resolveConfig();
        }
        // While a track is open the controller must be ready and accept the current format on each
        // write; otherwise pendingConfig is cleared and the mismatch below tears the track down.
        if (currentConfig != null) {
            boolean isReq = eventDispatcher.isReady;
            if (isReq) {
                boolean sent = eventDispatcher.applyRequest(Objects.requireNonNull(currentConfig), false);
                if (!sent) pendingConfig = null;
            } else pendingConfig = null;
        }

        if (!Objects.equals(currentConfig, pendingConfig) && audioTrackWrapper != null) {
            // Returning false leaves the buffer unconsumed until the track has played out what it
            // holds; only then is it released and a new format resolved.
            if (!drainTrack()) return false;
            releaseTrack();
            lastVersion = eventDispatcher.startTime;
            pendingConfig = resolveConfig();
        }

        // Нет подходящей конфигурации — пишем в обычный синк
        MixerFormat targetConfig = this.pendingConfig;
        if (targetConfig == null) {
            eventDispatcher.runOnAudioThread(new ControllerAction(eventDispatcher, (byte) 1));
            Track format = Objects.requireNonNull(input.format);
            AudioFormats.updateState(new StateUpdate(outputFormatInfo, (String) tagProvider.compute(), format));

            return writeToSink(loadCondition, sourceSize, byteBuffer);
        }

        if (audioTrackWrapper == null) {
            // The wrapped sink must finish and empty before the track opens; false leaves the
            // buffer unconsumed meanwhile.
            sink.end();
            if (sink.hasPendingData()) return false;
            sink.flush();

            // The controller task decides from targetConfig whether a dedicated track may be
            // opened.
            boolean standalone = (Boolean) eventDispatcher.runOnAudioThread(new ActionTask(eventDispatcher, targetConfig, (byte) 12));
            if (!standalone) {
                // While the controller is active and not refreshing, writes stall instead of
                // falling back.
                if (eventDispatcher.active && !eventDispatcher.pendingRefresh) return false;
                pendingConfig = null;
                return writeToSink(loadCondition, sourceSize, byteBuffer);
            }

            // При громкости не 1.0 ждём до 2 секунд, затем переходим на обычную обработку
            if (playbackSpeed != 1f) {
                // elapsedRealtime is unaffected by wall-clock changes; initTimeMs keeps the time
                // of the first stalled call.
                long currentTime = SystemClock.elapsedRealtime();
                if (initTimeMs == 0) initTimeMs = currentTime;
                long deltaTime = currentTime - initTimeMs;
                if (deltaTime < 2000) return false;

                speedChangePending = true;
                BitPerfectController.transitionTo(eventDispatcher, ErrorCode.PROCESSING, 2);
                pendingConfig = null;
                return writeToSink(loadCondition, sourceSize, byteBuffer);
            } else {
                initTimeMs = 0;
            }

            try {
                Object rawSize = bufferSizeCalculator.invoke(targetConfig);
                int bufferSize = ((Number) rawSize).intValue();
                // A non-positive size goes to the catch below, which falls back to the wrapped
                // sink.
                if (bufferSize <= 0) {
                    throw new IllegalStateException("Unsupported AudioTrack buffer size: " + bufferSize);
                } else {
                    // Не меньше четверти секунды звука
                    int oneFrameSize = targetConfig.sampleRate / 4 * Integer.bitCount(targetConfig.channelMask);
                    Integer bitDepth = targetConfig.bitDepth();
                    oneFrameSize *= Objects.requireNonNull(bitDepth).intValue() / 8;

                    TrackConfigBuilder trackBuilder = new TrackConfigBuilder();
                    trackBuilder.encoding = targetConfig.encoding;
                    trackBuilder.sampleRate = targetConfig.sampleRate;
                    trackBuilder.channelMask = targetConfig.channelMask;
                    // Four times the computed size, but at least a quarter second: 48000 Hz stereo
                    // at 24 bits gives 12000 * 2 * 3 = 72000 bytes, so a computed 16000 (64000
                    // after scaling) becomes 72000.
                    trackBuilder.bufferSize = Math.max(bufferSize * 4, oneFrameSize);
                    trackBuilder.sessionId = audioSessionId;
                    trackBuilder.attributes = audioAttributes;

                    TrackConfig trackConfig = new TrackConfig(trackBuilder);
                    TrackHandle track = audioTrackFactory.create(trackConfig);
                    LifecycleOwner wrapper = new LifecycleOwner(track);

                    audioTrackWrapper = wrapper;
                    currentConfig = targetConfig;
                    trackDrained = false;

                    outputFormat = new TrackFormat(targetConfig.encoding, targetConfig.sampleRate, false);
                    // Unity gain so the track's volume does not scale the samples written.
                    wrapper.setVolume(1f);
                    if (listener != null) listener.onFormatChanged(Objects.requireNonNull(outputFormat));

                    // Reads the session the platform actually gave the track and reports a change
                    // to the listener.
                    int sessionId = ((TrackHandle) Objects.requireNonNull(audioTrackWrapper).track).audioTrack.getAudioSessionId();
                    if (audioSessionId != sessionId) {
                        audioSessionId = sessionId;
                        if (listener != null) listener.onStateChanged(sessionId);
                    }

                    TrackEventListener trackListener = new TrackEventListener(this);
                    ((TrackHandle) Objects.requireNonNull(audioTrackWrapper).track).listeners.register(trackListener);

                    // If start was called before the track existed, start it now.
                    if (started) {
                        Objects.requireNonNull(audioTrackWrapper).start();
                    }
                }
            } catch (Exception err) {
                Log.w("KestrelBitPerfect", "AudioTrack initialization fallback", err);
                eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
                // Any failure while building the track releases what was made and writes this
                // buffer to the wrapped sink instead.
                releaseTrack();
                pendingConfig = null;
                return writeToSink(loadCondition, sourceSize, byteBuffer);
            }
        }

        // Перепаковка PCM в разрядность трека без потери точности
        if (encodedBuffer == null) {
            // Conversion runs once per source buffer; after a partial write encodedBuffer is kept
            // and the next call continues from it.
            int originalEncoding = input.format.pcmEncoding;
            Integer targetBits = targetConfig.bitDepth();
            if (targetBits != null) {
                int targetBytesPerSample = targetBits / 8;
                int originalBytesPerSample = -1;

                // Source bytes per sample by encoding; the three large codes are the big-endian
                // forms, as the set below shows, and any other encoding leaves -1 and skips
                // conversion.
                switch (originalEncoding) {
                    case 2:
                    case 268435456: originalBytesPerSample = 2; break;
                    case 21:
                    case 1342177280: originalBytesPerSample = 3; break;
                    case 4:
                    case 22:
                    case 1610612736: originalBytesPerSample = 4; break;
                }

                if (originalBytesPerSample != -1) {
                    int channelCount = Integer.bitCount(targetConfig.channelMask);
                    // Only whole frames convert; stereo 24-bit input, for example, needs a
                    // multiple of 6 bytes.
                    if (byteBuffer.remaining() % (channelCount * originalBytesPerSample) == 0) {
                        // A duplicate, so reading leaves the source buffer's position untouched;
                        // little-endian order serves getInt and getFloat.
                        ByteBuffer in = byteBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                        // Sized by sample count times target width: 4000 bytes of 16-bit input
                        // become 6000 bytes at 24 bits. Bytes are put one by one, so this buffer's
                        // order does not change the result.
                        ByteBuffer out = ByteBuffer.allocateDirect(byteBuffer.remaining() / originalBytesPerSample * targetBytesPerSample).order(ByteOrder.nativeOrder());

                        boolean bigEndian = CollectionUtils.asSet(new Integer[]{268435456, 1342177280, 1610612736}).contains(originalEncoding);
                        int intFormatBits = targetBytesPerSample * 8;
                        // Number of low bits dropped when a left-aligned 32-bit sample is narrowed
                        // to the target width.
                        int intShift = 32 - intFormatBits;
                        boolean canConvert = true;

                        while (in.hasRemaining()) {
                            long sample;
                            if (originalEncoding == 4 && targetConfig.encoding == 4) {
                                // Float into a float track (ENCODING_PCM_FLOAT) passes as it is.
                                sample = in.getInt();
                            } else if (originalEncoding == 4) {
                                float floatSample = in.getFloat();
                                // Full scale for the target width, such as 8388608 at 24 bits.
                                long maxVal = (1L << (intFormatBits - 1));
                                double scaled = floatSample * (double) maxVal;
                                // NaN, infinities and values outside [-maxVal, maxVal) abort
                                // conversion: at 24 bits 1.0f scales to 8388608 and fails.
                                if (!(Math.abs(scaled) <= Double.MAX_VALUE) || scaled < -maxVal || scaled >= maxVal) {
                                    canConvert = false; break;
                                }
                                sample = (long) scaled;
                                // A non-integral scaled value would lose precision, so it aborts
                                // too; 0.5f at 24 bits gives exactly 4194304 and passes.
                                if (scaled != sample) {
                                    canConvert = false; break;
                                }
                            } else {
                                // Целочисленное преобразование с расширением знака
                                int packed = 0;
                                for (int i = 0; i < originalBytesPerSample; i++) {
                                    // Builds the raw sample from its bytes, most significant first
                                    // for big-endian sources.
                                    packed |= (in.get() & 0xFF) << (bigEndian ? (originalBytesPerSample - 1 - i) * 8 : i * 8);
                                }
                                // Left-aligns the sample so its sign bit sits at bit 31.
                                int shifted = packed << (32 - originalBytesPerSample * 8);
                                // Narrowing may drop only zero bits; a 32-bit sample going into 24
                                // bits needs its low 8 bits clear, or conversion is abandoned.
                                if (intShift > 0 && (shifted & ((1L << intShift) - 1L)) != 0L) {
                                    canConvert = false; break;
                                }
                                // Arithmetic shift sign-extends to the target width; 16-bit into
                                // 24-bit gives intShift 8, so the value ends up 256 times larger,
                                // padded with zeros.
                                sample = shifted >> intShift;
                            }

                            // Запись LittleEndian битов
                            for (int i = 0; i < targetBytesPerSample; i++) {
                                out.put((byte) (sample >> (i * 8)));
                            }
                        }

                        // One rejected sample leaves encodedBuffer null and the whole buffer
                        // unconverted.
                        if (canConvert) {
                            this.encodedBuffer = (ByteBuffer) ((Buffer) out).flip();
                        }
                    }
                }
            }

            // Conversion impossible: report DECODER, drop the format and leave the buffer
            // unconsumed.
            if (encodedBuffer == null) {
                BitPerfectController.transitionTo(eventDispatcher, ErrorCode.DECODER, 2);
                pendingConfig = null;
                return false;
            }

            // Remembered so the source can be marked fully consumed once its encoded copy is
            // written.
            bufferLimit = byteBuffer.limit();
        }

        Track format = Objects.requireNonNull(input.format);
        AudioFormats.updateState(new StateUpdate(outputFormatInfo, (String) tagProvider.compute(), format));

        LifecycleOwner currentWrapper = Objects.requireNonNull(audioTrackWrapper);
        if (startPositionUs == null || positionReset) {
            // sourceSize serves as the buffer's time in microseconds: 5000000 with 48000 frames
            // already written at 48000 Hz gives 4000000.
            startPositionUs = sourceSize - framesWritten * 1000000L / targetConfig.sampleRate;
            positionReset = false;
        }

        try {
            ByteBuffer ByteBuffer = Objects.requireNonNull(encodedBuffer);
            int channelsInConfig = Integer.bitCount(targetConfig.channelMask);
            Integer bitsInConfig = targetConfig.bitDepth();
            int bytesInConfig = Objects.requireNonNull(bitsInConfig).intValue() / 8;

            int initialRemaining = ByteBuffer.remaining();
            // The track may take only part of the encoded copy.
            boolean writeRes = ((TrackHandle) currentWrapper.track).write(loadCondition, sourceSize, ByteBuffer);

            // Bytes consumed become frames: 6000 bytes of stereo 24-bit is 1000 frames.
            long writtenFrames = initialRemaining - ByteBuffer.remaining();
            writtenFrames /= channelsInConfig * bytesInConfig;
            framesWritten += writtenFrames;

            AudioDeviceInfo routedDevice = ((TrackHandle) currentWrapper.route).audioTrack.getRoutedDevice();
            // Passes the controller the track's config, the routed device id or null, and the
            // current volume value.
            eventDispatcher.updatePreferredMixer(currentWrapper.getConfig(), routedDevice != null ? Integer.valueOf(routedDevice.getId()) : null, playbackSpeed);

            // Only a complete write consumes the source; on false the encoded copy stays for the
            // next call.
            if (writeRes) {
                byteBuffer.position(bufferLimit);
                encodedBuffer = null;
            }
            return writeRes;
        } catch (AudioWriteException err) {
            // Write errors of either kind hand the unwritten rest to the wrapped sink.
            return recoverFromError(byteBuffer, sourceSize, loadCondition, targetConfig, err);
        } catch (RuntimeException err) {
            return recoverFromError(byteBuffer, sourceSize, loadCondition, targetConfig, err);
        }
    }

    /**
     * Returns true when no track is open, when drain fails, or when the track has played
     * everything written; drain is issued at most once per track.
     */
    public final boolean drainTrack() {
        if (audioTrackWrapper == null) return true;
        if (!trackDrained) {
            try {
                ((TrackHandle) audioTrackWrapper.track).drain();
                trackDrained = true;
            } catch (RuntimeException errCode) {
                pendingConfig = null;
                eventDispatcher.runOnAudioThread(new ActionTask(errCode, eventDispatcher, (byte) 15));
                // A failed drain counts as done, so callers can move on, with pendingConfig
                // cleared.
                return true;
            }
        }
        return !hasPendingPlayback();
    }

    /**
     * Pending means the track is not finished and its position is still behind the duration of the
     * frames written; errors and an empty track count as not pending.
     */
    public final boolean hasPendingPlayback() {
        if (currentConfig != null && audioTrackWrapper != null) {
            try {
                TrackHandle track = (TrackHandle) audioTrackWrapper.track;
                if (!track.isFinished() && framesWritten > 0) {
                    // With 48000 frames at 48000 Hz, playback stays pending while the track reads
                    // under 1000000 us.
                    long startWriteTime = framesWritten * 1_000_000L / currentConfig.sampleRate;
                    return track.currentPositionUs() < startWriteTime;
                }
            } catch (RuntimeException errCode) {
                pendingConfig = null;
                eventDispatcher.runOnAudioThread(new ActionTask(errCode, eventDispatcher, (byte) 15));
            }
        }
        return false;
    }

    public final boolean writeToSink(int bufferCount, long bufferSize, ByteBuffer dataBuffer) throws AudioSinkException {
        // After a failed track write, resumeTimeUs replaces the buffer time so the remainder keeps
        // its timing; it is cleared once the sink accepts the buffer.
        long pos = resumeTimeUs != null ? resumeTimeUs : bufferSize;
        boolean written = sink.writeBuffer(bufferCount, pos, dataBuffer);
        if (written) resumeTimeUs = null;
        return written;
    }

    /**
     * Returns null without input or when processing is needed; otherwise asks the controller for a
     * format built from the output and input formats.
     */
    public final MixerFormat resolveConfig() {
        PlatformAudioSink sink = (PlatformAudioSink) delegate;
        if (inputFormat == null) return null;
        Track format = inputFormat.format;

        // Anything that needs processing rules out bit-perfect output: a pending volume change,
        // extra input data, a usage other than media (1: preferred mixers apply to media only),
        // non-default parameters, or the wrapped sink still playing.
        if (speedChangePending || inputFormat.extra != null || audioAttributes.usage != 1 || !Objects.equals(sink.getPlaybackParams(), PlaybackParameters.DEFAULT) || sink.isPlaying()) {
            BitPerfectController.transitionTo(eventDispatcher, ErrorCode.PROCESSING, 2);
            return null;
        }

        // playerConfig's format, when set, takes precedence over the input format as the output
        // offered to the controller.
        Track out = this.outputFormatInfo != null ? this.outputFormatInfo : Objects.requireNonNull(format);
        return (MixerFormat) eventDispatcher.runOnAudioThread(new TaskRunner(eventDispatcher, out, Objects.requireNonNull(format), (byte) 3));
    }

    public final void releaseTrack() {
        try {
            if (audioTrackWrapper != null) {
                ((TrackHandle) audioTrackWrapper.track).release();
            }
        } catch (RuntimeException err) {
            eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
        }

        audioTrackWrapper = null;
        // The listener is told the announced format is withdrawn only when a track had announced
        // one.
        if (outputFormat != null && listener != null) listener.onInputFormatChanged(outputFormat);

        outputFormat = null;
        currentConfig = null;
        encodedBuffer = null;
        startPositionUs = null;
        // Clearing these makes getPositionUs return Long.MIN_VALUE until the next track write.
        framesWritten = 0;
        trackDrained = false;
    }

    /**
     * Maps progress through the encoded copy back onto the source buffer, reports the error, tears
     * the track down and writes what is left to the wrapped sink.
     */
    public final boolean recoverFromError(
            ByteBuffer buf, long pos, int flags, MixerFormat tgt, Exception err) throws AudioSinkException {
        // Read before releaseTrack, which nulls encodedBuffer.
        ByteBuffer encodedBuf = encodedBuffer;
        if (encodedBuf != null) {
            // Сдвигаем исходный буфер пропорционально уже записанным фреймам
            int channels = Integer.bitCount(tgt.channelMask);
            Integer bitsInConfig = tgt.bitDepth();
            int encodedBytes = Objects.requireNonNull(bitsInConfig).intValue() / 8 * channels;
            int encodedFrames = encodedBuf.capacity() / encodedBytes;
            int unusedFrames = encodedBuf.position() / encodedBytes;

            if (encodedFrames > 0) {
                // Advances the source by the same share of frames: 4000 source bytes over 1000
                // encoded frames, with 300 written, moves it 1200 bytes.
                buf.position((bufferLimit - buf.position()) / encodedFrames * unusedFrames + buf.position());
                // Those 300 frames at 48000 Hz put the resume time 6250 us past pos.
                resumeTimeUs = pos + unusedFrames * 1000000L / tgt.sampleRate;
            }
        }
        eventDispatcher.runOnAudioThread(new ActionTask(err, eventDispatcher, (byte) 15));
        releaseTrack();

        pendingConfig = null;
        // The wrapped sink is flushed before it receives the remainder.
        sink.flush();
        // Nothing left to write: report success and drop the resume time.
        if (!buf.hasRemaining()) {
            resumeTimeUs = null;
            return true;
        }
        return writeToSink(flags, pos, buf);
    }
}
