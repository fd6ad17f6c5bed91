/*
 * Suspension frame for ViewFlingBehavior.flingWithDelay. Its fields keep that call's arguments and
 * progress across a suspension, and resuming re-enters the method with them.
 */
package unnamed;

public final class FlingContinuation extends ContinuationFrame {

    public ViewFlingBehavior owner;
    public kotlin.jvm.internal.Ref.ObjectRef lastEmitted;
    public ScrollController scope;
    public kotlin.jvm.internal.Ref.FloatRef pendingState;
    public kotlin.jvm.internal.Ref.ObjectRef collector;
    public Object result;
    public int stateBits;

    public FlingContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed before re-entering the suspending call.
        this.stateBits |= 0x80000000;
        // Re-enters with the saved fields, 0L in the long slot, and this frame itself as the
        // continuation.
        return ViewFlingBehavior.flingWithDelay(owner, lastEmitted, pendingState, scope, collector, 0L, this);
    }
}
