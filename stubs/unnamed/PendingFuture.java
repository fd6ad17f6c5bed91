// Stand-in for the Guava ListenableFuture that a FutureHolder wraps; getResult is Guava's
// Uninterruptibles.getUninterruptibly on it (the value of a done future, or its ExecutionException).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;

public interface PendingFuture extends ListenableFuture<Object> {
    static Object getResult(FutureHolder holder) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(holder.future);
    }
}
