// Stand-in for Media3's TimestampAdjuster: turns 90 kHz MPEG timestamps into microseconds from the
// first sample's time.
package unnamed;

public final class TimestampCorrector {
    public final long firstSampleTimestampUs;
    private long timestampOffsetUs = Long.MIN_VALUE;

    public TimestampCorrector(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjustTsTimestamp(long pts90Khz) {
        // No 33-bit PTS wraparound handling, unlike Media3's TimestampAdjuster.
        long timeUs = pts90Khz * 1000000L / 90000L;
        if (timestampOffsetUs == Long.MIN_VALUE) timestampOffsetUs = firstSampleTimestampUs - timeUs;
        return timeUs + timestampOffsetUs;
    }
}
