// Stand-in for WorkManager's Schedulers.schedule: hands the eligible work to each scheduler. The
// stand-in WorkManagerCore schedules its own work, so each scheduler here is a Runnable poke.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class SchedulerUtil {
    private SchedulerUtil() {
    }

    /**
     * Configuration and database are ignored; WorkManager reads eligible work from the database
     * and marks it scheduled.
     */
    public static void schedule(WorkSettings configuration, WorkDatabase database, List<?> schedulers) {
        if (schedulers == null) return;
        for (Object scheduler : schedulers) {
            if (scheduler instanceof Runnable) ((Runnable) scheduler).run();
        }
    }
}
