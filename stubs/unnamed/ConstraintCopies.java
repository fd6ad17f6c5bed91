// Stand-in for Compose UI unit's Constraints.copy with defaults: mask bits 1, 2, 4, 8 keep the
// min width, max width, min height, max height of the constraints.
package unnamed;

public final class ConstraintCopies {
    private ConstraintCopies() {
    }

    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return ConstraintsKt.create(
                (mask & 1) != 0 ? ConstraintsKt.minWidth(c) : minWidth,
                (mask & 2) != 0 ? ConstraintsKt.maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? ConstraintsKt.minHeight(c) : minHeight,
                (mask & 8) != 0 ? ConstraintsKt.maxHeight(c) : maxHeight);
    }
}
