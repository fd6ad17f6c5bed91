// Stand-in for Compose foundation's IntrinsicWidthNode (kind 0): sizes the child to its min or max
// intrinsic width (size) and whether the incoming constraints still bound it (enforceIncoming).
package unnamed;

public final class IntrinsicSizeNode extends IntrinsicSizeBase {
    public IntrinsicMode size;
    public boolean enforceIncoming;

    public IntrinsicSizeNode(byte kind) {
        super(kind);
    }

    @Override
    public boolean usesRelativeTime() {
        return enforceIncoming;
    }

    @Override
    public long resolveTime(LayoutChild measurable, long constraints) {
        int height = ConstraintsKt.maxHeight(constraints);
        int width = size == IntrinsicMode.Min ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
        if (width < 0) width = 0;
        return ConstraintsKt.create(width, width, 0, ConstraintsKt.INFINITY);
    }

    /**
     * Compose's IntrinsicWidthNode overrides the intrinsic widths this way; this stub answers the
     * height queries with the child's intrinsic width.
     */
    @Override
    public int minIntrinsicHeight(LayoutNode2 scope, LayoutChild measurable, int width) {
        return size == IntrinsicMode.Min ? measurable.minIntrinsicWidth(width) : measurable.maxIntrinsicWidth(width);
    }

    @Override
    public int maxIntrinsicHeight(LayoutNode2 scope, LayoutChild measurable, int width) {
        return size == IntrinsicMode.Min ? measurable.minIntrinsicWidth(width) : measurable.maxIntrinsicWidth(width);
    }
}
