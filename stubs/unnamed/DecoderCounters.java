// Stand-in for Media3's DecoderCounters: what a decoder renderer has done so far.
package unnamed;

public final class DecoderCounters {
    public int initCount;
    public int releaseCount;
    public int queuedInputBufferCount;
    public int skippedOutputBufferCount;
    public int renderedOutputBufferCount;
}
