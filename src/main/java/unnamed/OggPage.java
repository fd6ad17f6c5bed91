/*
 * Parses one page header from an ExtractorInput by peeking, and can scan forward to the next page
 * start. readPage peeks the fixed 27-byte header, checks CAPTURE_PATTERN and the revision byte,
 * then peeks the segment table and fills the public fields. findPage skips input one byte at a
 * time until CAPTURE_PATTERN sits at the read position or limit is reached. Both methods share the
 * scratch buffer, and readPage reuses it for its two reads, so one instance serves one call at a
 * time.
 */
package unnamed;

import java.io.EOFException;

public final class OggPage {

    /**
     * Header length before the segment table: 4-byte pattern + version + header type + 8-byte
     * granule position + three 4-byte fields + segment count byte = 27.
     */
    public static final int SEGMENT_TABLE_OFFSET = 27;

    public static final long CAPTURE_PATTERN = 1332176723L;

    /**
     * Width of the window findPage compares against CAPTURE_PATTERN at each byte offset.
     */
    public static final int MAX_FIELD_SIZE_BYTES = 4;

    public short headerType;

    public long granulePosition;

    /**
     * Holds the segment count, not a byte length; payloadSize holds the summed byte length.
     */
    public short bodySize;

    public int pageSize;

    public int payloadSize;

    public final int[] segmentSizes;

    public final ParsableBytes scratch;

    public OggPage() {
        // 255 entries and 255 scratch bytes cover the largest segment count an unsigned byte can
        // give, and the scratch also fits the 27-byte header.
        segmentSizes = new int[255];
        scratch = new ParsableBytes(255);
    }

    public final boolean readPage(ExtractorInput input, boolean quiet) throws EOFException, ParserException {
        int segmentIndex = 0;
        // Reset first so a rejected page does not leave the previous page's values behind.
        headerType = 0;
        granulePosition = 0L;
        bodySize = 0;
        pageSize = 0;
        payloadSize = 0;
        final ParsableBytes buffer = scratch;
        buffer.reset(SEGMENT_TABLE_OFFSET);
        final byte[] headerData = buffer.data;
        boolean headerRead;
        try {
            if (false) {
                throw (EOFException) null;
            }
            headerRead = input.peekFully(headerData, 0, SEGMENT_TABLE_OFFSET, quiet);
        } catch (EOFException e) {
            // In quiet mode a short input means "no page" and returns false instead of throwing.
            if (!quiet) {
                throw e;
            }
            headerRead = false;
        }
        // A pattern mismatch returns false even when quiet is false.
        if (headerRead && buffer.readUnsignedInt() == CAPTURE_PATTERN) {
            // Only revision 0 is parsed; any other value throws unless quiet, in which case the
            // method returns false.
            if (buffer.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw ParserException.malformed("unsupported bit stream revision");
                }
            } else {
                headerType = (short) buffer.readUnsignedByte();
                granulePosition = buffer.readLittleEndianLong();
                // Three little-endian 32-bit fields are read only to advance past them.
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                final int segmentCount = buffer.readUnsignedByte();
                bodySize = (short) segmentCount;
                // Example: 3 segments give pageSize 3 + 27 = 30 bytes of header plus table.
                pageSize = segmentCount + SEGMENT_TABLE_OFFSET;
                // The scratch is reset and reused for the segment table, so the header bytes are
                // no longer available after this.
                buffer.reset(segmentCount);
                final byte[] segmentTable = buffer.data;
                final short tableSize = bodySize;
                boolean tableRead;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    tableRead = input.peekFully(segmentTable, 0, tableSize, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    tableRead = false;
                }
                if (tableRead) {
                    for (; segmentIndex < bodySize; segmentIndex++) {
                        final int segmentSize = buffer.readUnsignedByte();
                        segmentSizes[segmentIndex] = segmentSize;
                        // Example: segment sizes 255, 255 and 10 give payloadSize 520.
                        payloadSize += segmentSize;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean findPage(ExtractorInput input, long limit) {
        // Precondition: no peek may be pending, so the read and peek positions must match.
        Checks.checkState(input.getPosition() == input.getPeekPosition());
        final ParsableBytes buffer = scratch;
        buffer.reset(MAX_FIELD_SIZE_BYTES);
        // -1 means no limit; otherwise the whole 4-byte window must end before limit. Example:
        // with limit 100, scanning stops once position reaches 96.
        while (limit == -1L || input.getPosition() + MAX_FIELD_SIZE_BYTES < limit) {
            final byte[] data = buffer.data;
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = input.peekFully(data, 0, MAX_FIELD_SIZE_BYTES, true);
            } catch (EOFException e) {
            }
            if (!peeked) {
                break;
            }
            buffer.setPosition(0);
            if (buffer.readUnsignedInt() == CAPTURE_PATTERN) {
                // Resetting the peek leaves the read position on the first pattern byte, so
                // readPage can start there.
                input.resetPeekPosition();
                return true;
            }
            // Advancing by only one byte keeps overlapping candidates from being skipped.
            input.resetPeekPosition();
            input.skip(1);
        }
        // No match: consume the rest up to limit, or until skip returns -1 at end of input.
        while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {
        }
        return false;
    }
}
