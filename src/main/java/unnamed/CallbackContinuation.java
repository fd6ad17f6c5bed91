package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of doPrefetch.
 */
public final class CallbackContinuation extends BaseContinuation {
    public Object value;
    public int label;
    public final TrackFlow flow;

    public CallbackContinuation(TrackFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        // Resuming calls doPrefetch again with this object, which carries the saved state.
        this.value = var1;
        // Sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.flow.doPrefetch(null, this);
    }
}
