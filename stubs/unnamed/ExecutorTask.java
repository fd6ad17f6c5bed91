// Stand-in for WorkManager's executor-backed future (ListenableWorker's background work): runs a
// supplier on an executor and completes a Guava future with its result or its failure.
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public final class ExecutorTask implements Runnable {
    public final Executor executor;
    public final ih1 supplier;
    public final SettableFuture<Object> future = SettableFuture.create();

    public ExecutorTask(Executor executor, ih1 supplier, byte kind) {
        this.executor = executor;
        this.supplier = supplier;
    }

    @Override
    public void run() {
        try {
            future.set(supplier.a());
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
