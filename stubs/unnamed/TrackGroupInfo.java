// Stand-in for Media3's Tracks.Group: a TrackGroup with which of its tracks are selected.
package unnamed;

public final class TrackGroupInfo {
    public final TrackGroup group;
    public final int length;
    public final boolean[] trackSelected;

    /**
     * trackSelected length unchecked here; Media3's Tracks.Group checks it.
     */
    public TrackGroupInfo(TrackGroup group, boolean[] trackSelected) {
        this.group = group;
        this.length = group.length;
        this.trackSelected = trackSelected;
    }

    public Format getTrackFormat(int trackIndex) {
        return group.getFormat(trackIndex);
    }
}
