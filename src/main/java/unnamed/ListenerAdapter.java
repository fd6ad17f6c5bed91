/*
 * Relays sink callbacks to an AlacAudioRenderer by writing its speedCheckPending field directly:
 * onStarted sets it and onStopped clears it. onError only logs the exception under the
 * DecoderAudioRenderer tag, and every other callback ignores its arguments.
 */
package unnamed;

/**
 * The ALAC renderer's listener on its sink: position advancing arms the renderer's wait-for-sink
 * pacing, a stop disarms it, and sink errors are logged as Media3's decoder renderer does.
 */
public final class ListenerAdapter implements PlaybackListener2 {
    public final AlacAudioRenderer renderer;

    public ListenerAdapter(AlacAudioRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onBytesRead(long bytesRead) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onStarted() {
        renderer.speedCheckPending = true;
    }

    @Override
    public void onStopped() {
        renderer.speedCheckPending = false;
    }

    @Override
    public void onError(Exception e) {
        // The exception is logged and not rethrown, so nothing here tells the renderer itself that
        // the sink failed.
        Logger.warning("DecoderAudioRenderer", "Audio sink error", e);
    }

    @Override
    public void onFormatChanged(TrackFormat format) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onInputFormatChanged(TrackFormat format) {
    }

    @Override
    public void onBufferUpdate(int i, long bufferedDurationUs, long elapsedSinceLastFeedMs) {
    }
}
