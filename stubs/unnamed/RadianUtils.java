// Stand-in for Compose UI geometry's Size: width and height floats packed into a long, and its
// equality (Size.Unspecified is 0x7FC000007FC00000).
package unnamed;

public final class RadianUtils {
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long packedValue;

    public RadianUtils(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadianUtils && ((RadianUtils) o).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
