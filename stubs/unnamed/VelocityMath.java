// Stand-in for Compose UI unit's Velocity value class helpers: x and y floats packed in a long
// (x high, y low 32 bits), and scaling.
package unnamed;

public final class VelocityMath {
    private VelocityMath() {
    }

    public static float x(long velocity) {
        return Float.intBitsToFloat((int) (velocity >> 32));
    }

    public static float y(long velocity) {
        return Float.intBitsToFloat((int) (velocity & 0xffffffffL));
    }

    public static long scale(long velocity, float factor) {
        return PackedOffset.pack(x(velocity) * factor, y(velocity) * factor);
    }
}
