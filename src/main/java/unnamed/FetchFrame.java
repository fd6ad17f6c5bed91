/*
 * Carries a suspended ThrottledLoader.fetchCached call's key, lock, label and result from
 * suspension to resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The state of one ThrottledLoader.fetchCached call across its suspensions. */
public final class FetchFrame extends ContinuationFrame {
    public Object result;
    public int label;
    public AsyncLock lock;
    public long key;
    private final ThrottledLoader loader;

    public FetchFrame(ThrottledLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, so fetchCached continues from label with the
        // stored key instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return loader.fetchCached(key, this);
    }
}
