// Stand-in for Guava's BaseEncoding.StandardBaseEncoding: encodes bytes with an alphabet and an
// optional padding character.
package unnamed;

import java.io.IOException;

public class StandardEncoding {
    public final EncodingAlphabet alphabet;
    public final Character paddingChar;

    public StandardEncoding(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Encodes the first length bytes of bytes into sb. */
    public void encodeTo(StringBuilder sb, byte[] bytes, int length) throws IOException {
        Checks.checkPositionIndexes(0, length, bytes.length);
        for (int i = 0; i < length; i += alphabet.bytesPerChunk) {
            encodeChunkTo(sb, bytes, i, Math.min(alphabet.bytesPerChunk, length - i));
        }
    }

    /** Encodes len (at most one chunk) bytes from off, padding the tail when a padding char is set. */
    public final void encodeChunkTo(StringBuilder sb, byte[] bytes, int off, int len) throws IOException {
        Checks.checkPositionIndexes(off, off + len, bytes.length);
        long bitBuffer = 0;
        for (int i = 0; i < len; i++) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask;
            sb.append(alphabet.chars[charIndex]);
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                sb.append(paddingChar.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }

    public final String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        try {
            encodeTo(sb, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return sb.toString();
    }
}
