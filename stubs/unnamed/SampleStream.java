// Stand-in for Media3's SampleStream: the samples of one track, read by a renderer.
// readData returns -4 for a sample, -5 for a format, -3 for nothing read.
package unnamed;

public interface SampleStream {
    int getSampleCount();

    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    void maybeThrowError();

    int skipData(long positionUs);
}
