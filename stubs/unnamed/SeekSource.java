// Stand-in for Media3's Mp3Extractor Seeker: maps times to byte positions and back.
package unnamed;

public interface SeekSource {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    long getStartTimeUs();

    boolean isSeekable();

    long getTimeUs(long position);

    int getAverageBitrate();
}
