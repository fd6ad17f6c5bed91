/*
 * Resumes ViewFlingBehavior.performFling after a suspension, using the scroll controller,
 * remaining distance and maximum speed saved in this frame.
 */
package unnamed;

/**
 * Holds the locals of ViewFlingBehavior.performFling while it is suspended. On resume the call
 * reads its state from this frame (the scroll logic falls back to the behavior's own).
 */
public final class FlingFrame extends ContinuationFrame {

    public final ViewFlingBehavior behavior;
    public ScrollController logic;
    public kotlin.jvm.internal.Ref.FloatRef remaining;
    public float maxSpeed;
    public Object result;
    public int label;

    public FlingFrame(ViewFlingBehavior behavior, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.behavior = behavior;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // logic is only present once performFling has saved it; before that, the behavior's own
        // scroll logic is used.
        ScrollController resumeLogic = this.logic != null ? this.logic : (ScrollController) behavior.scrollLogic;
        // The zero delta and zero velocity are placeholders, because the resumed call reads its
        // real state from this frame.
        return behavior.performFling(resumeLogic, new ScrollDelta(0L, 0L, false), 0f, maxSpeed, this);
    }
}
