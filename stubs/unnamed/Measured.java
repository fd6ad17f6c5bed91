// Stand-in for Compose UI layout's MeasurePolicy as some callers name it: measure and the intrinsic sizes (default:
// the smallest size, intrinsics 0).
package unnamed;

public interface Measured extends MeasurePolicy {
    /** Measures the children and lays out; without a body of its own the layout takes its smallest size. */
    default MeasureResult measure(MeasureScope scope, java.util.List measurables, long constraints) {
        return scope.layout(ConstraintsKt.minWidth(constraints), ConstraintsKt.minHeight(constraints), EmptyMaps.EMPTY, null);
    }

    default int minIntrinsicWidth(IntrinsicScope scope, java.util.List measurables, int height) {
        // Fixed 0, where Compose's default intrinsics run measure on the children's intrinsics and
        // read the size.
        return 0;
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, java.util.List measurables, int height) {
        return 0;
    }

    default int minIntrinsicHeight(IntrinsicScope scope, java.util.List measurables, int width) {
        return 0;
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, java.util.List measurables, int width) {
        return 0;
    }
}
