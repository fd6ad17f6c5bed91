// Holder of helpers the code reaches under one invented name: WorkManager's future of work started
// on its executor.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompareUtils {
    private CompareUtils() {
    }

    /** Starts the task on its executor and returns the future of its result. */
    public static ListenableFuture toListenable(ExecutorTask task) {
        task.executor.execute(task);
        return task.future;
    }
}
