// Stand-in for Media3's SeekMap.Unseekable: a stream of known (or unset) duration that can only be
// read from its start.
package unnamed;

public final class UnseekableTable implements SeekMap {
    private final long durationUs;

    public UnseekableTable(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(0L, 0L);
        return new SeekPoints(start, start);
    }
}
