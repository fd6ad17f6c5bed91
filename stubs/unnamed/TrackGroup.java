// Stand-in for Media3's TrackGroup: formats of one kind (type 1 = audio) that a player could pick from.
package unnamed;

public final class TrackGroup {
    public final int type;
    public final int length;
    public final Format[] formats;

    /**
     * Empty formats pass here; Media3's TrackGroup throws.
     */
    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
