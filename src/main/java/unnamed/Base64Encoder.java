/*
 * Encodes bytes as Base64 text using an alphabet of 64 characters supplied by the caller, and
 * passes '=' to the superclass as the padding character. Whole groups of three bytes are packed
 * and written inline, and a shorter tail is handed to the inherited chunk encoder.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends StandardEncoding {
    public Base64Encoder(String name, String alphabet) {
        super(new EncodingAlphabet(name, alphabet.toCharArray()), Character.valueOf('='));
        // The check runs after super(), so an alphabet of the wrong length still makes
        // construction fail.
        Checks.checkArgument(alphabet.length() == 64);
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bytes, int length) throws IOException {
        int bytesLength = bytes.length;
        // Validates that the range 0..length lies within the array before any byte is read.
        Checks.checkPositionIndexes(0, length, bytesLength);
        int offset = 0;
        // Each pass packs three bytes big-endian into 24 bits and writes four 6-bit alphabet
        // indexes. For example, 0x4D 0x61 0x6E gives indexes 19, 22, 5 and 46.
        for (int remaining = length; remaining >= 3; remaining -= 3) {
            int chunk = ((bytes[offset] & 255) << 16) | ((bytes[offset + 1] & 255) << 8);
            int nextOffset = offset + 3;
            int bits = chunk | (bytes[offset + 2] & 255);
            EncodingAlphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] chars2 = alphabet.chars;
            ((Appendable) sb).append(chars[bits >>> 18]);
            ((Appendable) sb).append(chars2[(bits >>> 12) & 63]);
            ((Appendable) sb).append(chars2[(bits >>> 6) & 63]);
            ((Appendable) sb).append(chars2[bits & 63]);
            offset = nextOffset;
        }
        // Only 1 or 2 bytes can be left at this point, and encodeChunkTo writes them.
        if (offset < length) {
            encodeChunkTo(sb, bytes, offset, length - offset);
        }
    }
}
