// Stand-in for AndroidX concurrent's SafeFuture-style wrapper as the awaiting code sees it: the
// ListenableFuture it hands on to.
package unnamed;

public class FutureHolder {
    public final PendingFuture future;

    public FutureHolder(PendingFuture future) {
        this.future = future;
    }
}
