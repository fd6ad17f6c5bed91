/*
 * Batches TrueHD samples into chunks. Once a sync header has been seen, up to 16 consecutive
 * samples are merged into one metadata call carrying the first sample's timestamp and offset and
 * the summed size.
 */
package unnamed;

public final class TrueHdChunkWriter {

    public final byte[] headerBuffer = new byte[10];
    public boolean foundSyncHeader;
    public int chunkCount;
    public long firstTimestamp;
    public int firstOffset;
    public int lastSize;
    public int accumulatedSize;

    public final void flushChunk(SampleOutput sampleQueue, SampleMetadata flags) {
        // A flush with no collected samples does nothing; otherwise the count restarts at 0.
        if (this.chunkCount > 0) {
            sampleQueue.sampleMetadata(this.firstTimestamp, this.firstOffset, this.accumulatedSize, this.lastSize, flags);
            this.chunkCount = 0;
        }
    }

    public final void appendSample(SampleOutput sampleQueue, long presentationTimeUs, int offset, int size, int flags, SampleMetadata flags2) {
        // Requires that samples in the sample queue are contiguous.
        CoroutineUtilsKt.checkState(
                "TrueHD chunk samples must be contiguous in the sample queue.",
                this.lastSize <= size + flags);
        // Samples that arrive before detectSyncHeader has succeeded are not collected at all.
        if (this.foundSyncHeader) {
            int i = this.chunkCount;
            this.chunkCount = i + 1;
            if (i == 0) {
                this.firstTimestamp = presentationTimeUs;
                this.firstOffset = offset;
                this.accumulatedSize = 0;
            }
            this.accumulatedSize += size;
            this.lastSize = flags;
            // For example, the 16th sample makes chunkCount 16 and triggers a flush, and the 17th
            // sample starts a new chunk.
            if (this.chunkCount >= 16) {
                flushChunk(sampleQueue, flags2);
            }
        }
    }

    public final void detectSyncHeader(ExtractorInput input) {
        if (!this.foundSyncHeader) {
            byte[] header = this.headerBuffer;
            int syncValue = 0;
            input.peek(header, 0, 10);
            // Rewinds the peek so the header bytes are still there for normal reading.
            input.resetPeekPosition();

            // Sync word F8 72 6F followed by BA or BB.
            if (header[4] == -8
                    && header[5] == 114
                    && header[6] == 111) {
                int marker = header[7] & 0xFF;

                // The 0xFE mask accepts both 0xBA and 0xBB; 0xBB reads its value from byte 9 and
                // 0xBA from byte 8.
                if ((marker & 0xFE) == 0xBA) {
                    boolean isMlp = (marker & 0xFF) == 0xBB;
                    int offsetIndex = isMlp ? 9 : 8;

                    // For example, a byte of 0x20 gives (0x20 >> 4) & 7 = 2 and 40 << 2 = 160.
                    // Since every such shift of 40 is non-zero, any matching header sets the flag.
                    syncValue = 40 << (header[offsetIndex] >> 4 & 7);
                }
            }
            if (syncValue != 0) {
                this.foundSyncHeader = true;
            }
        }
    }
}
