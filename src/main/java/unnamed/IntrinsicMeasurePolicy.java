/*
 * Measures child layouts as a box: every child gets the incoming constraints unchanged, and the
 * parent's size is the largest child width and height clamped to those constraints. Kind 0 is the
 * only working kind, and any other kind throws when measured. The shared `INSTANCE` uses kind 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMeasurePolicy extends BaseMeasurePolicy {
    public static final IntrinsicMeasurePolicy INSTANCE = new IntrinsicMeasurePolicy("Undefined intrinsics block and it is required", (byte) 0);
    public final byte kind;

    public IntrinsicMeasurePolicy(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        switch (this.kind) {
            case 0: {
                java.util.Map noAlignmentLines = EmptyMaps.EMPTY;
                // With no children, the layout takes the minimum size the constraints allow.
                if (list.size() == 0) {
                    return scope.layout(ConstraintsKt.minWidth(constraints), ConstraintsKt.minHeight(constraints), noAlignmentLines, new EmptyPlacement((byte) 12));
                }
                if (list.size() == 1) {
                    PlacedChild child = ((MeasurableChild) list.get(0)).measureChild(constraints);
                    int width = ConstraintMath.constrainWidth(child.width, constraints);
                    int height = ConstraintMath.constrainHeight(child.height, constraints);
                    return scope.layout(width, height, noAlignmentLines, new SinglePlacement(child, (byte) 9));
                }
                // Example: children measuring 40x10 and 20x30 give a 40x30 layout before clamping;
                // the widest and tallest child need not be the same one.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                int maxWidth = 0;
                int maxHeight = 0;
                for (int index = 0; index < size; index++) {
                    PlacedChild child = ((MeasurableChild) list.get(index)).measureChild(constraints);
                    maxWidth = Math.max(child.width, maxWidth);
                    maxHeight = Math.max(child.height, maxHeight);
                    arrayList.add(child);
                }
                return scope.layout(ConstraintMath.constrainWidth(maxWidth, constraints), ConstraintMath.constrainHeight(maxHeight, constraints), noAlignmentLines, new ListPlacement(arrayList, (byte) 2));
            }
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
