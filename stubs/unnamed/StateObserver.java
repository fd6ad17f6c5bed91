// The derived-state calculations of a transition: kind 0 tells whether the transition has work
// (its target differs from its state, or it runs); kind 1 is its total duration (nanoseconds).
package unnamed;

import java.util.Objects;

public final class StateObserver implements kotlin.jvm.functions.Function0<Object> {
    public final TransitionState transition;
    public final byte kind;

    public StateObserver(TransitionState transition, byte kind) {
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return transition.getMaxDuration();
        }
        return !Objects.equals(transition.currentValue.getValue(), transition.getCurrentState()) || transition.isRunning();
    }
}
