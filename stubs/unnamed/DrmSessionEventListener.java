// Stand-in for Media3's DrmSessionEventListener: DRM sessions of a media source's periods, by window
// index and period id. Every callback is optional.
package unnamed;

public interface DrmSessionEventListener {
    default void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId) {}

    default void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId, int state) {}

    default void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {}

    default void onDrmSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {}
}
