// Stand-in for the decoder events Media3's AudioRendererEventListener.EventDispatcher posts:
// kind 2 codec error, 4 decoder initialized, 5 decoder released.
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final RendererEventDispatcher dispatcher;
    public final byte kind;
    public final Exception error;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public DispatchRunnable(RendererEventDispatcher dispatcher, Exception error, byte kind) {
        this(dispatcher, kind, error, null, 0L, 0L);
    }

    public DispatchRunnable(RendererEventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this(dispatcher, (byte) 4, null, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    public DispatchRunnable(RendererEventDispatcher dispatcher, String decoderName, byte kind) {
        this(dispatcher, kind, null, decoderName, 0L, 0L);
    }

    private DispatchRunnable(RendererEventDispatcher dispatcher, byte kind, Exception error, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.error = error;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public void run() {
        RendererEventListener listener = dispatcher.listener;
        switch (kind) {
            case 2:
                listener.onAudioCodecError(error);
                break;
            case 4:
                listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
                break;
            // Every kind other than 2 or 4 ends in onAudioDecoderReleased here, while Media3's
            // dispatcher posts a separate lambda for each event, such as underrun or disabled.
            default:
                listener.onAudioDecoderReleased(decoderName);
                break;
        }
    }
}
