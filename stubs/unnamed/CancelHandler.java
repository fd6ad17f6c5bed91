// Stand-in for kotlinx.coroutines' CancelHandler: what a cancellable continuation runs when it is
// cancelled (invoke(cause) hands on to onCancel). Subclasses give onCancel; the (target, kind)
// form is the merged lambda of ListenableFuture.await's invokeOnCancellation (kind 3: cancel the
// awaited future without interrupting).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CancelHandler implements Function1<Throwable, Unit> {
    private final Object target;
    private final byte kind;

    protected CancelHandler() {
        this(null, (byte) -1);
    }

    public CancelHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public boolean getIsActive() {
        return true;
    }

    public void onCancel(Throwable cause) {
        if (kind == 3) {
            ((FutureHolder) target).future.cancel(false);
        }
    }

    @Override
    public Unit invoke(Throwable cause) {
        onCancel(cause);
        return Unit.INSTANCE;
    }
}
