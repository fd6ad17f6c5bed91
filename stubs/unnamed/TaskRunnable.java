// Stand-in for WorkManager's rescheduling runnable (Schedulers.registerRescheduling's lambda, kind 14):
// after a work has run, the schedulers are handed the eligible work again. The stand-in schedulers
// are Runnable pokes (see SchedulerUtil) with nothing to cancel, so only the scheduling pass is left.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class TaskRunnable implements Runnable {
    public final List schedulers;
    public final WorkSpecId workSpecId;
    public final WorkSettings settings;
    public final WorkDatabase database;
    public final byte kind;

    public TaskRunnable(List schedulers, WorkSpecId workSpecId, WorkSettings settings, WorkDatabase database, byte kind) {
        this.schedulers = schedulers;
        this.workSpecId = workSpecId;
        this.settings = settings;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 14) {
            throw new IllegalStateException("TaskRunnable kind " + kind);
        }
        SchedulerUtil.schedule(settings, database, schedulers);
    }
}
