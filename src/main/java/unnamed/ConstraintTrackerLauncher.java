/*
 * Starts tracking a work spec's constraints by launching a coroutine that runs a SuspendBlock over
 * the tracker, spec and listener. The coroutine's scope is built from the dispatcher, and the
 * returned Job lets callers cancel tracking.
 */
package unnamed;

public abstract class ConstraintTrackerLauncher {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker");

    public static final kotlinx.coroutines.Job launchTracking(ConstraintsTracker tracker, WorkSpecRecord workSpec, TaskDispatcher dispatcher, ConstraintsListener listener) {
        return BuildersKt.launchDefault(ScopeFactory.scopeOf(dispatcher), null, null, new SuspendBlock(tracker, workSpec, listener, null, (byte) 8), 3);
    }
}
