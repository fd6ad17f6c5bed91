/*
 * Passes the result through ResultChecks.throwOnFailure and then returns it unchanged, so this
 * frame adds no step of its own beyond that check.
 */
package unnamed;

/**
 * A frame that hands a suspending call's result straight on to its completion, so that a
 * Kotlin continuation can be passed where a call takes a ContinuationFrame.
 */
public final class PassFrame extends ContinuationFrame {

    public PassFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
