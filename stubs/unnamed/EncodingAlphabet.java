// Stand-in for Guava's BaseEncoding.Alphabet: the symbols of a base-2^n encoding.
package unnamed;

public final class EncodingAlphabet {
    public final String name;
    public final char[] chars;
    /** Bits per symbol, e.g. 6 for 64 symbols. */
    public final int bitsPerChar;
    public final int mask;
    /** Bytes in one full chunk, e.g. 3 for base 64. */
    public final int bytesPerChunk;

    public EncodingAlphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        // Guava rejects lengths that are not a power of two; here the logarithm is just floored.
        this.bitsPerChar = 31 - Integer.numberOfLeadingZeros(chars.length);
        this.mask = chars.length - 1;
        int gcd = Integer.lowestOneBit(bitsPerChar);
        this.bytesPerChunk = bitsPerChar / gcd;
    }

    @Override
    public String toString() {
        return name;
    }
}
