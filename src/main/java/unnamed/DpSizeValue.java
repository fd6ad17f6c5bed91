/*
 * Wraps a width and a height, each stored as a float bit pattern, in one long. The width sits in
 * the high 32 bits and the height in the low 32 bits.
 */
package unnamed;

public final class DpSizeValue {
    public final long packed;

    public DpSizeValue(long packed) {
        this.packed = packed;
    }

    public static final float unpackHeight(long j) {
        // Masks off the low 32 bits and reinterprets them as a float.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float unpackWidth(long j) {
        // The shift followed by the int cast keeps only the high 32 bits.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DpSizeValue) && this.packed == ((DpSizeValue) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packed);
    }

    public static String toDisplayString(long j) {
        // One packed value is reserved and printed as DpSize.Unspecified instead of as its two
        // floats.
        if (j == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        // Any other value prints as width x height, each formatted with FloatEquality.format.
        return Strings.concat(FloatEquality.format(unpackWidth(j)), " x ", FloatEquality.format(unpackHeight(j)));
    }
}
