/*
 * Callbacks for a playback pipeline's progress, state, formats, buffering and errors. Implementers
 * must handle all of them except onReady and onRelease, which default to doing nothing.
 */
package unnamed;

public interface PlaybackListener2 {
    void onBytesRead(long bytesRead);

    void onLoadingChanged(boolean loading);

    void onStateChanged(int state);

    void onStarted();

    void onStopped();

    void onError(Exception e);

    void onFormatChanged(TrackFormat format);

    void onCompleted();

    void onInputFormatChanged(TrackFormat format);

    void onBufferUpdate(int i, long bufferedDurationUs, long elapsedSinceLastFeedMs);

    default void onReady() {
    }

    default void onRelease() {
    }
}
