/*
 * A suspend state frame for SuspendSteps.run. invokeSuspend stores the resumed result, sets the
 * sign bit of label, and then calls run again with this frame.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class JobContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public ValueSink next;
    public DensityPointerScope job;

    public JobContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendSteps.run(null, 0L, null, this);
    }
}
