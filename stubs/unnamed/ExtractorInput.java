// Stand-in for Media3's ExtractorInput: a stream an extractor reads, with a separate peek
// position that runs ahead of the read position.
package unnamed;

import java.io.EOFException;

public interface ExtractorInput {
    long getPosition();

    long getPeekPosition();

    /** Returns false at the end of input when allowEndOfInput, instead of throwing. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;

    int peek(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    /** Skips up to length bytes; -1 at the end of input. */
    int skip(int length);

    void skipFully(int length) throws EOFException;
}
