// Stand-in for Media3's SeekMap: where to read from for a seek to a given time.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
