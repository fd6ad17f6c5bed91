// Stand-in for Compose UI geometry's Offset: x and y floats packed into a long (x in the high 32
// bits), with its arithmetic.
package unnamed;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** The packed value, as the code that boxes an offset reads it. */
    public long getPacked() {
        return packedValue;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long add(long a, long b) {
        return plus(a, b);
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    public static long times(long a, float factor) {
        return pack(x(a) * factor, y(a) * factor);
    }

    public static long div(long a, float divisor) {
        return pack(x(a) / divisor, y(a) / divisor);
    }

    public static float distance(long a) {
        float x = x(a);
        float y = y(a);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedOffset && ((PackedOffset) o).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        // Prints the floats in full and never as Offset.Unspecified, unlike Compose, which rounds
        // each to one decimal and names the unspecified offset.
        return "Offset(" + x(packedValue) + ", " + y(packedValue) + ")";
    }
}
