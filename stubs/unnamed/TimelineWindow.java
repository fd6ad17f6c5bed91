// Stand-in for Media3's Timeline.Window: one queue entry of a Timeline, filled in by getWindow.
package unnamed;

public final class TimelineWindow {
    public Object uid;
    public MediaItem mediaItem;
    public long durationMs = Player.TIME_UNSET;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    public TimelineWindow set(Object uid, MediaItem mediaItem, long durationMs, int periodIndex) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.durationMs = durationMs;
        this.firstPeriodIndex = periodIndex;
        this.lastPeriodIndex = periodIndex;
        return this;
    }
}
