// Stand-in for Media3's Player.PositionInfo: where playback was or is, handed to
// onPositionDiscontinuity.
package unnamed;

/**
 * Media3's PositionInfo also carries ad group and ad indexes, which this stub lacks.
 */
public final class PositionInfo {
    public final Object windowUid;
    public final int mediaItemIndex;
    public final MediaItem mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(Object windowUid, int mediaItemIndex, MediaItem mediaItem, Object periodUid,
            int periodIndex, long positionMs, long contentPositionMs) {
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }
}
