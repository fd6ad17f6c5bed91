// Stand-in for the Runnable that WorkManager hands to WorkDatabase.runInTransaction: runs the
// wrapped task.
package unnamed;

public final class RunnableAdapter implements Runnable {
    public final Runnable task;
    public final byte kind;

    public RunnableAdapter(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
