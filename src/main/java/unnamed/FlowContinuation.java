package unnamed;

import java.util.List;

/**
 * Holds the suspended state of attachHashes.
 */
public final class FlowContinuation extends BaseContinuation {
    public List results;
    public Object input;
    public int labelState;
    public final TrackHashStore flow;

    public FlowContinuation(TrackHashStore flow, BaseContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        // Resuming calls attachHashes again with this object, which carries the saved state.
        this.input = var1;
        // Sign bit marks the call as a resumption of the suspended function.
        this.labelState |= Integer.MIN_VALUE;
        return this.flow.attachHashes(null, this);
    }
}
