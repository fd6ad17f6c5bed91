// Stand-in for WorkManager's launchOperation: runs an operation on the executor inside a trace
// section and hands back its future.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class OperationLauncher {
    private OperationLauncher() {
    }

    public static CompletableFuture<Object> launchOperation(WorkTracer tracer, String label, Executor executor, Runnable block) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        executor.execute(() -> {
            tracer.beginSection(label);
            try {
                block.run();
                result.complete(null);
            } catch (Throwable t) {
                result.completeExceptionally(t);
            } finally {
                tracer.endSection();
            }
        });
        return result;
    }
}
