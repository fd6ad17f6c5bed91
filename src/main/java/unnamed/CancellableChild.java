package unnamed;

/**
 * A child that its parent can cancel.
 */
public interface CancellableChild extends kotlin.coroutines.CoroutineContext.Element {

    /**
     * The job whose cancellation propagates to this child.
     */
    public kotlinx.coroutines.Job getParent();

    /**
     * Cancels this child with the cause of its parent's cancellation.
     */
    public boolean cancelChild(Throwable parentCause);
}
