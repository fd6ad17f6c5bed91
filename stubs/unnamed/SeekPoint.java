// Stand-in for Media3's SeekPoint: a time and the byte position to seek to for it.
package unnamed;

/**
 * No equals here, unlike Media3's SeekPoint, which compares timeUs and position.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
