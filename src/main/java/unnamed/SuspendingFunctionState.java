package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the state and resume label for one suspended call of BonesResources.run.
 */
public final class SuspendingFunctionState
extends ContinuationImpl {
    public EventChannel channel;
    public MutexWaiter waiter;
    public DeferredValue deferred;
    public Object result;
    public int label;

    public SuspendingFunctionState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as resumed so the body continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return BonesResources.run(null, null, null, this);
    }
}
