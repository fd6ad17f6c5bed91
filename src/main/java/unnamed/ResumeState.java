package unnamed;

/**
 * Stores the resumed result and re-runs the owner with this frame.
 */
public final class ResumeState extends ContinuationFrame {

    public Object result;

    public int label;

    public final Coroutine owner;

    public ResumeState(Coroutine owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering the owner.
        label |= 0x80000000;
        return owner.execute(this);
    }
}
