// Stand-in for Compose foundation's IntrinsicSizeModifier (the base of the intrinsic width and
// height nodes): measures the child with the constraints the node works out from the child's
// intrinsic size (resolveTime, calculateContentConstraints), kept within the incoming ones when
// usesRelativeTime (enforceIncoming); intrinsic measurements go to the child.
package unnamed;

public abstract class IntrinsicSizeBase extends BaseNode {
    public final byte kind;

    public IntrinsicSizeBase(byte kind) {
        this.kind = kind;
    }

    /** enforceIncoming: the incoming constraints still bound the worked-out ones. */
    public abstract boolean usesRelativeTime();

    /** calculateContentConstraints: the constraints for the child, from its intrinsic size. */
    public abstract long resolveTime(LayoutChild measurable, long constraints);

    public MeasureResult measure(MeasureScope scope, LayoutChild measurable, long constraints) {
        long content = resolveTime(measurable, constraints);
        if (usesRelativeTime()) {
            content = ConstraintsKt.create(
                    ConstraintsKt.constrainWidth(constraints, ConstraintsKt.minWidth(content)),
                    ConstraintsKt.constrainWidth(constraints, ConstraintsKt.maxWidth(content)),
                    ConstraintsKt.constrainHeight(constraints, ConstraintsKt.minHeight(content)),
                    ConstraintsKt.constrainHeight(constraints, ConstraintsKt.maxHeight(content)));
        }
        Placeable placeable = measurable.measure(content);
        return scope.layout(placeable.width, placeable.height, EmptyMaps.EMPTY, new SinglePlacement(placeable, (byte) 5));
    }

    public int minIntrinsicWidth(LayoutNode2 scope, LayoutChild measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    public int maxIntrinsicWidth(LayoutNode2 scope, LayoutChild measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    public int minIntrinsicHeight(LayoutNode2 scope, LayoutChild measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    public int maxIntrinsicHeight(LayoutNode2 scope, LayoutChild measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
