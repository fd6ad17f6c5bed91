// WorkManager operations the app launches: kind 0 cancels the app's "update-check" work.
package unnamed;

public final class WorkTask implements Runnable {
    public final WorkManagerCore workManager;
    public final byte kind;

    public WorkTask(WorkManagerCore workManager, byte kind) {
        this.workManager = workManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        workManager.cancelUniqueWork("update-check");
    }
}
