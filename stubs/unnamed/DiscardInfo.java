// Stand-in for the MediaLoadData Media3 hands to onUpstreamDiscarded: the track type and media time
// range of the data discarded from the upstream buffer.
package unnamed;

public final class DiscardInfo {
    public final int trackType;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public DiscardInfo(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.trackType = trackType;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
