// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under its scrambled name, handing on to
// the real one (public in the library's bytecode): x40(mode, delegate) is
// CancellableContinuationImpl(delegate, mode); u is initCancellability, w invokeOnCancellation, t
// getResult and s cancel.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class x40 implements w40 {
    private final CancellableContinuationImpl<Object> impl;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public x40(int resumeMode, Continuation delegate) {
        impl = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void u() {
        impl.initCancellability();
    }

    public void w(Function1<? super Throwable, Unit> handler) {
        impl.invokeOnCancellation(handler);
    }

    public Object t() {
        return impl.getResult();
    }

    @Override
    public boolean s(Throwable cause) {
        return impl.cancel(cause);
    }
}
