// Stand-in for WorkSpec.WorkInfoPojo: a work's row as the work-info queries read it.
package unnamed;

import java.util.UUID;

public final class WorkInfoRow {
    public final String id;
    public final WorkState state;
    public final Payload output;
    public final int runAttemptCount;

    public WorkInfoRow(String id, WorkState state, Payload output, int runAttemptCount) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.runAttemptCount = runAttemptCount;
    }

    public WorkStatus toWorkInfo() {
        return new WorkStatus(UUID.fromString(id), state, output, runAttemptCount);
    }
}
