// Stand-in for kotlinx.coroutines' CancellableContinuationImpl(delegate, resumeMode) with the
// arguments in the order the callers give them; it is the real class underneath.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class SuspendHandle extends CancellableContinuationImpl<Object> {
    @SuppressWarnings("unchecked")
    public SuspendHandle(int resumeMode, Continuation<?> delegate) {
        super((Continuation<Object>) delegate, resumeMode);
    }

    public void invokeOnCancellation(CancelHandler handler) {
        super.invokeOnCancellation(handler);
    }
}
