/*
 * Wraps a MultiContentPolicy as a Measured policy. Every measure and intrinsic call is forwarded
 * with the child lists from CursorUtils.childListsOf on the scope, in place of the flat list the
 * caller passed. Equality, hashing and toString depend only on the wrapped policy, so two wrappers
 * around equal policies compare equal.
 */
package unnamed;

import java.util.List;

// Adapts a multi-content policy: the measurables passed in are ignored and regrouped from the scope.
public final class MultiContentMeasurePolicyImpl implements Measured {
    /**
     * The only state of the wrapper; equals and hashCode both rely on it alone.
     */
    public final MultiContentPolicy measurePolicy;

    public MultiContentMeasurePolicyImpl(MultiContentPolicy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List intrinsicMeasurables, int i) {
        // The size argument i is passed through unchanged; only the measurables are swapped for
        // the scope's child lists.
        return this.measurePolicy.minIntrinsicWidth(scope, CursorUtils.childListsOf(scope), i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List intrinsicMeasurables, int i) {
        return this.measurePolicy.maxIntrinsicWidth(scope, CursorUtils.childListsOf(scope), i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // The constraints j reach the wrapped policy untouched, together with measureScope itself.
        return this.measurePolicy.measure(measureScope, CursorUtils.childListsOf(measureScope), j);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List intrinsicMeasurables, int i) {
        return this.measurePolicy.minIntrinsicHeight(scope, CursorUtils.childListsOf(scope), i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List intrinsicMeasurables, int i) {
        return this.measurePolicy.maxIntrinsicHeight(scope, CursorUtils.childListsOf(scope), i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicyImpl)) {
            return false;
        }

        MultiContentMeasurePolicyImpl multiContentMeasurePolicyImpl = (MultiContentMeasurePolicyImpl) obj;
        // Compares the wrapped policies through ObjectsKt.areEqual, so identity of the wrappers
        // does not matter.
        if (!ObjectsKt.areEqual(this.measurePolicy, multiContentMeasurePolicyImpl.measurePolicy)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both are based on measurePolicy.
        return this.measurePolicy.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
    }
}
