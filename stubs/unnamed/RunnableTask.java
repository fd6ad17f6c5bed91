// Stand-in for WorkManager's CancelWorkRunnable (forId): kind 8 cancels the work with the given id.
package unnamed;

import java.util.UUID;

public final class RunnableTask implements Runnable {
    public final WorkManagerCore workManager;
    public final UUID id;
    public final byte kind;

    public RunnableTask(WorkManagerCore workManager, UUID id, byte kind) {
        this.workManager = workManager;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        workManager.cancelWorkById(id);
    }
}
