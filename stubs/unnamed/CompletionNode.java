// Stand-in for kotlinx.coroutines' JobNode: a completion handler of a job, told whether it wants
// the cancelling notice (onCancelling) and invoked with the cause.
package unnamed;

public abstract class CompletionNode {
    public abstract boolean handlesCancel();

    public abstract void invoke(Throwable cause);
}
