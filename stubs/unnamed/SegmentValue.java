// Stand-in for Compose animation's Transition.Segment: the state a transition runs from and the
// one it runs to.
package unnamed;

import java.util.Objects;

public final class SegmentValue {
    public final Object initialState;
    public final Object targetState;

    public SegmentValue(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    public boolean isTransitioningTo(Object from, Object to) {
        return Objects.equals(from, initialState) && Objects.equals(to, targetState);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SegmentValue && Objects.equals(initialState, ((SegmentValue) other).initialState)
                && Objects.equals(targetState, ((SegmentValue) other).targetState);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(initialState) * 31 + Objects.hashCode(targetState);
    }
}
