// Stand-in for WorkManager's ExecutionListener: told when a work has run.
package unnamed;

public interface WorkExecutionListener {
    void onExecuted(WorkSpecId workSpecId, boolean needsReschedule);
}
