/*
 * Layout node that builds constraints fixing the height to the child's intrinsic height, min or
 * max according to intrinsicMode. Measuring asks the child for that height at the incoming max
 * width and leaves the width open from 0 to Integer.MAX_VALUE. Both intrinsic-width queries answer
 * with the child's height figure for the given height.
 */
package unnamed;

public final class IntrinsicHeightNode extends IntrinsicSizeBase {
    public boolean matchParent;
    public IntrinsicMode intrinsicMode;

    @Override
    public final int minIntrinsicWidth(LayoutNode2 measurable, LayoutChild layoutContainer, int height) {
        IntrinsicMode mode = this.intrinsicMode;
        IntrinsicMode minMode = IntrinsicMode.Min;
        if (mode == minMode) {
            return layoutContainer.minIntrinsicHeight(height);
        } else {
            return layoutContainer.maxIntrinsicHeight(height);
        }
    }

    @Override
    public final long resolveTime(LayoutChild measureScope, long constraints) {
        IntrinsicMode mode = this.intrinsicMode;
        IntrinsicMode minMode = IntrinsicMode.Min;
        int width = ConstraintsKt.maxWidth(constraints);
        int size;
        if (mode == minMode) {
            size = measureScope.minIntrinsicHeight(width);
        } else {
            size = measureScope.maxIntrinsicHeight(width);
        }

        // Negative intrinsic heights are clamped to 0 so that the exact-height constraint stays
        // valid.
        if (size < 0) {
            size = 0;
        }

        if (size < 0) {
            Asserts.fail("height must be >= 0");
        }

        // For example, a max width of 300 and an intrinsic height of 48 give a width range of 0 to
        // MAX_VALUE and a height of exactly 48.
        return ConstraintsKt.create(0, Integer.MAX_VALUE, size, size);
    }

    @Override
    public final boolean usesRelativeTime() {
        return this.matchParent;
    }

    @Override
    public final int maxIntrinsicWidth(LayoutNode2 measurable, LayoutChild layoutContainer, int height) {
        IntrinsicMode mode = this.intrinsicMode;
        IntrinsicMode minMode = IntrinsicMode.Min;
        if (mode == minMode) {
            return layoutContainer.minIntrinsicHeight(height);
        } else {
            return layoutContainer.maxIntrinsicHeight(height);
        }
    }

    public IntrinsicHeightNode(byte kind) {
        super(kind);
    }
}
