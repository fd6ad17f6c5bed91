/*
 * A ValueSink that receives a SemanticsReceiver and sets one semantics action on it.
 */
package unnamed;

import kotlin.Unit;

/**
 * The queue header's semantics block (kind 1): an expanded sheet offers a collapse action and a
 * collapsed one an expand action; either runs the toggle and reports it handled.
 */
public final class LambdaState implements ValueSink {
    private final boolean expanded;
    private final Computation onToggle;
    private final byte kind;

    public LambdaState(boolean expanded, Computation onToggle, byte kind) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.kind = kind;
    }

    @Override
    public Object accept(Object value) {
        // The value must be a SemanticsReceiver; anything else throws ClassCastException.
        SemanticsReceiver semantics = (SemanticsReceiver) value;
        // Answers TRUE whatever onToggle does.
        Computation action = () -> {
            onToggle.compute();
            return Boolean.TRUE;
        };
        // expanded is fixed at construction, so the offered action changes only when a new
        // LambdaState is built.
        semantics.set(expanded ? SemanticsActions.collapse : SemanticsActions.expand, new LabeledAction(null, action));
        return Unit.INSTANCE;
    }
}
