/*
 * SampleStream wrapper that shifts sample times by offsetUs. Timestamps read from the delegate
 * move forward by the offset, and skip positions move back by it before they reach the delegate.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream stream, long offsetUs) {
        this.delegate = stream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final int getSampleCount() {
        return this.delegate.getSampleCount();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = this.delegate.readData(formatHolder, buffer, readFlags);
        // Only a result of -4 gets its buffer time shifted; every other result passes through
        // unchanged.
        if (result == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        // Converts back to the delegate's time: with offsetUs 1,000,000, skipData(1,500,000) asks
        // the delegate to skip to 500,000.
        long skipUs = positionUs - this.offsetUs;
        return this.delegate.skipData(skipUs);
    }
}
