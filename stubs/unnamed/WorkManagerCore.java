// Stand-in for androidx.work.WorkManager: keeps work in its WorkDatabase and runs the app's workers
// on its own threads when their initial delay (or period) is up, with the unique-work policies,
// cancel by name or id, and the state of each piece of work (also as a flow). Constraints are
// treated as met.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class WorkManagerCore {
    private static WorkManagerCore instance;

    public final Context context;
    public final WorkDatabase database;
    public final ScheduledExecutorService scheduler;
    public final ExecutorService workerExecutor;
    public final WorkSettings configuration = new WorkSettings();
    public final WorkTaskExecutor taskExecutor = new WorkTaskExecutor();
    public final List<Object> schedulers = Collections.emptyList();
    private final Map<String, ScheduledFuture<?>> scheduled = new HashMap<>();

    private WorkManagerCore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.database = new WorkDatabase();
        this.database.open(this.context, "androidx.work.workdb");
        this.scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "work-scheduler");
            thread.setDaemon(true);
            return thread;
        });
        this.workerExecutor = Executors.newFixedThreadPool(2, runnable -> {
            Thread thread = new Thread(runnable, "work-runner");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** The application's WorkManager (a new application, as each test's, gets its own). */
    public static synchronized WorkManagerCore getInstance(Context context) {
        // Another application context replaces the instance; WorkManager keeps one instance per
        // process.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManagerCore(context);
        }
        return instance;
    }

    public UUID enqueue(WorkRequest request) {
        return enqueueUniqueWork(null, ExistingPolicy.APPEND, request);
    }

    /** Enqueues the request under the unique name; KEEP leaves unfinished work of that name alone. */
    public synchronized UUID enqueueUniqueWork(String name, ExistingPolicy policy, WorkRequest request) {
        if (name != null) {
            List<String> existing = database.workSpecDao().unfinishedIdsForName(name);
            if (!existing.isEmpty()) {
                if (policy == ExistingPolicy.KEEP) {
                    return UUID.fromString(existing.get(0));
                }
                // Other policies, APPEND included, enqueue the new work beside the unfinished
                // work, so both run; WorkManager chains appended work to start after it.
                if (policy == ExistingPolicy.REPLACE || policy == ExistingPolicy.UPDATE) {
                    for (String id : existing) {
                        cancel(id);
                    }
                }
            }
        }
        WorkSpec spec = request.workSpec;
        spec.state = WorkState.ENQUEUED;
        spec.lastEnqueueTime = System.currentTimeMillis();
        database.workSpecDao().insert(spec, name);
        schedule(spec.id, spec.initialDelay);
        return request.id;
    }

    public UUID enqueueUniquePeriodicWork(String name, ExistingPolicy policy, WorkRequest request) {
        return enqueueUniqueWork(name, policy, request);
    }

    public synchronized void cancelUniqueWork(String name) {
        for (String id : database.workSpecDao().unfinishedIdsForName(name)) {
            cancel(id);
        }
    }

    public synchronized void cancelWorkById(UUID id) {
        cancel(id.toString());
    }

    private void cancel(String id) {
        ScheduledFuture<?> future = scheduled.remove(id);
        if (future != null) {
            // A run that has started is not stopped, and only its result is dropped; WorkManager
            // stops the running worker.
            future.cancel(false);
        }
        database.workSpecDao().markCancelled(id);
    }

    public List<WorkStatus> getWorkInfosForUniqueWork(String name) {
        return database.workSpecDao().statusesForName(name);
    }

    /** The work of this name, and again each time its work changes. */
    public kotlinx.coroutines.flow.Flow<List<WorkStatus>> getWorkInfosForUniqueWorkFlow(String name) {
        return Hr3Kt.observeQuery(database, false, new String[] {"workspec", "workname"},
                (kotlin.jvm.functions.Function1<Object, Object>) connection -> getWorkInfosForUniqueWork(name));
    }

    public WorkStatus getWorkInfoById(UUID id) {
        return database.workSpecDao().statusById(id.toString());
    }

    private synchronized void schedule(String id, long delayMs) {
        scheduled.put(id, scheduler.schedule(() -> workerExecutor.execute(() -> run(id)), Math.max(0L, delayMs), TimeUnit.MILLISECONDS));
    }

    /** Runs the work once: builds its worker, waits for its result and records the new state. */
    private void run(String id) {
        WorkSpecDao dao = database.workSpecDao();
        WorkStatus status = dao.statusById(id);
        if (status == null || status.state != WorkState.ENQUEUED) {
            return;
        }
        Object[] row = dao.workerOf(id);
        String workerClassName = (String) row[4];
        long interval = (Long) row[5];
        dao.setState(id, WorkState.RUNNING);
        Object result;
        try {
            Class<?> workerClass = Class.forName(workerClassName, true, WorkManagerCore.class.getClassLoader());
            // Input is always empty and there are no tags, whatever the spec holds; WorkManager
            // passes both.
            WorkerParameters params = new WorkerParameters(UUID.fromString(id), Payload.EMPTY,
                    Collections.emptySet(), status.runAttemptCount, workerExecutor);
            Object worker = workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
            Method startWork = workerClass.getMethod("startWork");
            result = startWork.invoke(worker);
            if (result instanceof Future) {
                result = ((Future<?>) result).get();
            }
        } catch (Throwable failure) {
            result = failure;
        }
        synchronized (this) {
            scheduled.remove(id);
            WorkStatus now = dao.statusById(id);
            if (now == null || now.state == WorkState.CANCELLED) {
                return;
            }
            if (result instanceof RetryResult) {
                int attempts = status.runAttemptCount + 1;
                dao.setRunAttemptCount(id, attempts);
                dao.setState(id, WorkState.ENQUEUED);
                // Backoff is always exponential from 30 s and capped at five hours (attempt 3:
                // 30000 << 2 = 120000 ms). The spec's backoffPolicy and backoffDelayDuration are
                // ignored, unlike in WorkManager.
                schedule(id, Math.min(30000L << Math.min(attempts - 1, 10), 18000000L));
                return;
            }
            boolean failed = result instanceof Throwable || result == null
                    || result.getClass().getSimpleName().contains("Failure");
            if (interval != 0L) {
                dao.startNextPeriod(id, System.currentTimeMillis());
                schedule(id, interval);
            } else {
                // Output data is never saved; WorkManager stores the output of the worker's
                // result.
                dao.setState(id, failed ? WorkState.FAILED : WorkState.SUCCEEDED);
            }
        }
    }
}
