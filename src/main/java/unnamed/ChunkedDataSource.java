/*
 * Wraps an upstream DataSource whose bytes alternate between a data block of chunkSize bytes and a
 * length-prefixed metadata block, and passes only the data bytes to the caller. read() counts data
 * bytes in remaining. When remaining reaches zero, it consumes one metadata block, forwards any
 * non-empty payload to the ChunkOutput's sample output as a single metadata sample, and resets the
 * count. Opening and closing are not handled here; both throw.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ChunkedDataSource implements DataSource {
    public final DataSource upstream;
    public final int chunkSize;
    public final ChunkOutput output;
    public final byte[] singleByte;

    /**
     * Data bytes left before the next metadata block. It starts at chunkSize, because the stream
     * begins with data.
     */
    public int remaining;

    public ChunkedDataSource(DataSource upstream, int chunkSize, ChunkOutput output) {
        Checks.checkArgument(chunkSize > 0);
        this.upstream = upstream;
        this.chunkSize = chunkSize;
        this.output = output;
        this.singleByte = new byte[1];
        this.remaining = chunkSize;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws java.io.IOException {
        if (this.remaining == 0) {
            // Need a new chunk; its length is the next byte times 16.
            if (this.upstream.read(this.singleByte, 0, 1) == -1) {
                return -1;
            }
            // The prefix byte is read unsigned and counts 16-byte units: 0x03 gives 48 bytes, 0xFF
            // gives 4080, and 0 means no payload.
            int chunkLength = (this.singleByte[0] & 0xFF) << 4;
            if (chunkLength != 0) {
                byte[] chunkData = new byte[chunkLength];
                int chunkRemaining = chunkLength;
                int n = 0;
                // Loops until the whole block is in, because upstream may return fewer bytes than
                // asked. End of stream inside the block returns -1.
                while (chunkRemaining > 0) {
                    int read = this.upstream.read(chunkData, n, chunkRemaining);
                    if (read == -1) {
                        return -1;
                    }
                    n += read;
                    chunkRemaining -= read;
                }
                // Drops trailing zero padding. A block made only of zeros ends at length 0 and is
                // not forwarded.
                while (chunkLength > 0 && chunkData[chunkLength - 1] == 0) {
                    chunkLength--;
                }
                if (chunkLength > 0) {
                    ParsableBytes metadata = new ParsableBytes(chunkLength, chunkData);
                    ChunkOutput output = this.output;
                    // The first metadata sample uses the seek time. Later samples use the largest
                    // queued timestamp, but never a time earlier than the seek time.
                    long timeUs = !output.seenMetadata ? output.seekTimeUs
                            : Math.max(output.period.largestQueuedTimestampUs(true), output.seekTimeUs);
                    int size = metadata.bytesLeft();
                    SampleOutput sampleOutput = output.sampleOutput;
                    sampleOutput.getClass();
                    sampleOutput.sampleData(size, metadata);
                    sampleOutput.sampleMetadata(timeUs, 1, size, 0, null);
                    output.seenMetadata = true;
                }
            }
            this.remaining = this.chunkSize;
        }
        // A read never crosses into the next metadata block, and remaining drops only by what
        // upstream actually returned.
        int bytesToRead = Math.min(this.remaining, length);
        int result = this.upstream.read(buffer, offset, bytesToRead);
        if (result != -1) {
            this.remaining -= result;
        }
        return result;
    }
}
