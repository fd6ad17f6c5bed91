// Stand-in for the side of Media3's ProgressiveMediaPeriod loadable that receives ICY stream
// metadata: the track the metadata samples go to and when they are stamped.
package unnamed;

public final class ChunkOutput {
    /** The period's sample queues, as far as stamping metadata needs them. */
    public interface Period {
        long largestQueuedTimestampUs(boolean includeDisabledTracks);
    }

    public final Period period;
    public final SampleOutput sampleOutput;
    public long seekTimeUs;
    public boolean seenMetadata;

    public ChunkOutput(Period period, SampleOutput sampleOutput) {
        this.period = period;
        this.sampleOutput = sampleOutput;
    }
}
