// Stand-in for Media3's TrackOutput: where an extractor writes one track's samples.
package unnamed;

public interface SampleOutput {
    /** Ends a sample of size bytes that closes offset bytes before the end of the written data. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata cryptoData);

    /** Appends length bytes read from data to the current sample. */
    void sampleData(int length, ParsableBytes data);
}
