// Stand-in for Compose UI unit's Constraints.offset with defaults: mask bit 1 leaves the horizontal
// offset at 0, bit 2 the vertical one.
package unnamed;

public final class ConstraintOffsets {
    private ConstraintOffsets() {
    }

    public static long offset(int horizontal, int vertical, int mask, long c) {
        return ConstraintsKt.offset((mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical, c);
    }
}
