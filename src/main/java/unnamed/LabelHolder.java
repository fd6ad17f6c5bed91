/*
 * An immutable holder with no logic. The constructor's name argument is stored as label, and
 * artwork is typed only as Comparable, so any comparable value fits.
 */
package unnamed;

/**
 * One artist of the artists screen: the name (null for songs without one), its album count,
 * its song count and the artwork of its most recently added song.
 */
public final class LabelHolder {
    public final String label;
    public final int albumCount;
    public final int trackCount;
    public final Comparable artwork;

    public LabelHolder(String name, int albumCount, int trackCount, Comparable artwork) {
        this.label = name;
        this.albumCount = albumCount;
        this.trackCount = trackCount;
        this.artwork = artwork;
    }
}
