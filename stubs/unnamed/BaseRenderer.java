// Stand-in for Media3's BaseRenderer: a renderer of one track type reading a SampleStream that
// its player hands it (init, enable, start, stop, disable, as ExoPlayer does); subclasses say which
// formats they play and implement render and the on* hooks. State: 0 disabled, 1 enabled, 2 started.
package unnamed;

public abstract class BaseRenderer {
    public final int trackType;
    public final FormatHolder formatHolder = new FormatHolder();
    /** Media3's RendererConfiguration: offload mode and tunneling (flag). */
    public CountFlag countFlag;
    /** Media3's PlayerId of the owning player. */
    public OutputCallback playbackSettings;
    /** The clock the owning player runs on. */
    public Clock outputCallback;
    public MediaPeriodId mediaPeriodId;
    public int rendererIndex;
    public int state;
    public SampleStream stream;
    public Format[] streamFormats;
    public long streamOffsetUs;
    public long lastResetPositionUs;
    public long readingPositionUs = Long.MIN_VALUE;
    public boolean streamIsFinal;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    /** RendererCapabilities.supportsFormat: 4 (FORMAT_HANDLED) for a format it plays, 0 otherwise. */
    public abstract int supportsFormat(Format format);

    public final void init(int index, OutputCallback playerId, Clock clock) {
        rendererIndex = index;
        playbackSettings = playerId;
        outputCallback = clock;
    }

    /** Enables the renderer on a stream starting at positionUs: onEnabled, onStreamChanged, onPositionReset. */
    public final void enable(CountFlag configuration, Format[] formats, SampleStream stream, long positionUs,
            long offsetUs, MediaPeriodId periodId) throws RendererError {
        countFlag = configuration;
        state = 1;
        // onEnabled always gets joining false and mayRenderStartOfStream true; Media3's enable
        // takes both from the player.
        onEnabled(false, true);
        this.stream = stream;
        streamFormats = formats;
        streamOffsetUs = offsetUs;
        onStreamChanged(formats, positionUs, offsetUs, periodId);
        streamIsFinal = false;
        lastResetPositionUs = positionUs;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, false, false);
    }

    /** The stream is the last one: its end of stream ends the renderer. */
    public final void setCurrentStreamFinal() {
        streamIsFinal = true;
    }

    public final void start() {
        state = 2;
        onStarted();
    }

    public final void stop() {
        state = 1;
        onStopped();
    }

    public final void disable() {
        // There is no state check here and formatHolder is not cleared; Media3 requires the
        // enabled state and clears it.
        state = 0;
        stream = null;
        streamFormats = null;
        streamIsFinal = false;
        onDisabled();
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws RendererError;

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws RendererError {}

    public void onPositionReset(long positionUs, boolean joining, boolean resetToKeyFrame) throws RendererError {}

    public void onStarted() {}

    public void onStopped() {}

    public void onDisabled() {}

    public void onStreamChanged(Format[] formats, long positionUs, long offsetUs, MediaPeriodId periodId) throws RendererError {}

    public void handleMessage(int messageType, Object message) throws RendererError {}

    public MediaClock getMediaClock() {
        return null;
    }

    public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        return 10000L;
    }

    /** Reads from the stream (-4 sample, -5 format, -3 nothing), shifting sample times by the stream offset. */
    protected final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = stream.readData(formatHolder, buffer, readFlags);
        if (result == -4) {
            if (buffer.getFlag(4)) {
                readingPositionUs = Long.MIN_VALUE;
                return streamIsFinal ? -4 : -3;
            }
            buffer.timeUs += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, buffer.timeUs);
        }
        // A format read passes through unchanged; Media3 also shifts a format's subsample offset
        // by streamOffsetUs.
        return result;
    }

    protected final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    protected final boolean isSourceReady() {
        return hasReadStreamToEnd() ? streamIsFinal : stream.isReady();
    }

    protected final RendererError createRendererException(Throwable cause, Format format, boolean isRecoverable, int errorCode) {
        // isRecoverable is dropped; Media3 records it in the exception with the renderer's index
        // and format support.
        return new RendererError(cause, format, errorCode);
    }
}
