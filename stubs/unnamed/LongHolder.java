// Stand-in for Compose UI unit's IntSize boxed (as a state holds it): width in the high and height
// in the low 32 bits of packed.
package unnamed;

public final class LongHolder {
    public final long packed;

    public LongHolder(long packed) {
        this.packed = packed;
    }

    /** IntSize equality on packed values (equals-impl0). */
    public static boolean isSame(long first, long second) {
        return first == second;
    }

    public int width() {
        return (int) (packed >> 32);
    }

    public int height() {
        return (int) packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongHolder && ((LongHolder) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return width() + " x " + height();
    }
}
