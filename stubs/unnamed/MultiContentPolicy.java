// Stand-in for Compose UI layout's MultiContentMeasurePolicy: measures the children given as one
// list per content slot.
package unnamed;

import java.util.List;

public interface MultiContentPolicy {
    MeasureResult measure(MeasureScope scope, List childLists, long constraints);

    /**
     * Always 0 in this stub, unlike Compose, whose default works it out by running measure.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, List childLists, int height) {
        return 0;
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, List childLists, int height) {
        return 0;
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List childLists, int width) {
        return 0;
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, List childLists, int width) {
        return 0;
    }
}
