// Stand-in for Media3's MediaSource: makes the periods of one media item.
package unnamed;

public interface MediaSource {
    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    void maybeThrowSourceInfoRefreshError();
}
