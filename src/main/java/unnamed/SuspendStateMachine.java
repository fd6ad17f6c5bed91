/*
 * Continuation frame for a suspending run of SuspendBody. Its public fields hold the body's values
 * across suspensions, label records where it stopped, and result receives the resume value.
 * invokeSuspend stores that value, sets label's sign bit and re-enters body.execute, passing null
 * arguments and the frame itself last.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine
extends ContinuationImpl {
    public SuspendBody outerBody;
    public PendingRequest request;
    public DecodedImage image;
    public MemoryCacheEntry cacheEntry;
    public Object value;
    public LoaderState loaderState;
    public ResultChannel channel;
    public int index;
    public Object result;
    public int label;
    public final SuspendBody body;

    public SuspendStateMachine(SuspendBody suspendBody, ContinuationImpl continuation) {
        super(continuation);
        this.body = suspendBody;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as resumed so the body continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, null, null, null, null, null, this);
    }
}
