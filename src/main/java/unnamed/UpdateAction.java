/*
 * Applies a value picked in an edit control. accept always stores the value in target, and only
 * kind 2 also sets open to false. It returns Unit so it can stand as a Kotlin function's result.
 */
package unnamed;

/**
 * The value actions of the queue's edit controls: the chosen value goes to target; kind 2 also
 * closes what the second flag keeps open, kind 1 leaves it.
 */
public final class UpdateAction implements ValueSink {
    public final MutableFlag target;
    public final MutableFlag open;
    public final byte kind;

    public UpdateAction(MutableFlag target, MutableFlag open, byte kind) {
        this.target = target;
        this.open = open;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object accept(Object value) {
        target.setValue(value);
        // Any kind other than 2, not just 1, leaves open as it was.
        if (kind == 2) {
            open.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
