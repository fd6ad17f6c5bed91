// Stand-in for Guava's Futures.CallbackListener: the listener Futures.addCallback adds to a future;
// when the future is done it hands the value (or the failure) to the callback.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallback implements Runnable {
    public final Future<?> future;
    public final com.google.common.util.concurrent.FutureCallback<Object> callback;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public FutureCallback(Future<?> future, Object callback, byte kind) {
        this.future = future;
        this.callback = (com.google.common.util.concurrent.FutureCallback<Object>) callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = com.google.common.util.concurrent.Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
