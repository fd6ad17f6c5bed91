// Stand-in for Compose UI unit's Constraints packing and Constraints.offset: min and max width and
// height in 16 bits each (minWidth lowest); 0xFFFF in a max stands for Constraints.Infinity.
package unnamed;

public final class ConstraintsKt {
    public static final int INFINITY = Integer.MAX_VALUE;

    private ConstraintsKt() {
    }

    private static int field(long packed, int index) {
        return (int) ((packed >>> (16 * index)) & 0xFFFF);
    }

    private static long bound(int value) {
        // Bounds above 0xFFFE are clamped silently here. Compose's Constraints packs wider fields
        // of varying size, and it throws for a negative bound or one it can't represent.
        return value == INFINITY ? 0xFFFFL : Math.min(value, 0xFFFE);
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return bound(minWidth) | (bound(maxWidth) << 16) | (bound(minHeight) << 32) | (bound(maxHeight) << 48);
    }

    public static int minWidth(long c) {
        return field(c, 0);
    }

    public static int maxWidth(long c) {
        int v = field(c, 1);
        return v == 0xFFFF ? INFINITY : v;
    }

    public static int minHeight(long c) {
        return field(c, 2);
    }

    public static int maxHeight(long c) {
        int v = field(c, 3);
        return v == 0xFFFF ? INFINITY : v;
    }

    private static int addMax(int max, int delta) {
        return max == INFINITY ? INFINITY : Math.max(0, max + delta);
    }

    /** Constraints.offset(horizontal, vertical): grows (or shrinks) every bound, never below zero. */
    public static long offset(int horizontal, int vertical, long c) {
        return create(Math.max(0, minWidth(c) + horizontal), addMax(maxWidth(c), horizontal),
                Math.max(0, minHeight(c) + vertical), addMax(maxHeight(c), vertical));
    }

    /** The size within the bounds closest to the given one. */
    public static int constrainWidth(long c, int width) {
        return Math.max(minWidth(c), Math.min(maxWidth(c), width));
    }

    public static int constrainHeight(long c, int height) {
        return Math.max(minHeight(c), Math.min(maxHeight(c), height));
    }
}
