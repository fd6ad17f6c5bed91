// Stand-in for WorkManager's SerialExecutor: runs its tasks one after another on one thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialTaskExecutor implements Executor {
    /**
     * Tasks run in order on one daemon thread of its own, where WorkManager's serial executor
     * queues them onto an executor it wraps.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "work-serial");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
