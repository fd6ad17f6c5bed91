// Stand-in for androidx.work.WorkInfo: the id, state and output of one piece of work.
package unnamed;

import java.util.UUID;

/**
 * Has no tags, progress or generation and no value equality, unlike WorkManager's WorkInfo.
 */
public final class WorkStatus {
    public final UUID id;
    public final WorkState state;
    public final Payload outputData;
    public final int runAttemptCount;

    public WorkStatus(UUID id, WorkState state, Payload outputData, int runAttemptCount) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        this.runAttemptCount = runAttemptCount;
    }

    public WorkState getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WorkInfo{id='" + id + "', state=" + state + ", runAttemptCount=" + runAttemptCount + "}";
    }
}
