/*
 * Continuation that resumes an AsyncOperation: on each resumption it stores the result and
 * re-enters execute with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendingCall extends ContinuationBase {
    public Object result;
    public int label;
    public final AsyncOperation operation;

    public SuspendingCall(AsyncOperation operation, Continuation completion) {
        super(completion);
        this.operation = operation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is forced on; the lower label bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.operation.execute(null, this);
    }
}
