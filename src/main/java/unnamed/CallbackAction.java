/*
 * Computation that, on compute, tells its Completer to complete when kind is 0 and to cancel for
 * any other kind, returning Unit either way.
 */
package unnamed;
import kotlin.Unit;

public final class CallbackAction implements Computation {
    public final byte kind;
    public final Completer callback;

    public CallbackAction(Completer completer0, byte kind0) {
        this.kind = kind0;
        this.callback = completer0;
    }

    @Override
    public final Object compute() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.callback.complete();
                return unit;
            }
            default: {
                this.callback.onCancel();
                return unit;
            }
        }
    }
}
