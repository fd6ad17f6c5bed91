// Stand-in for androidx.work.WorkRequest (one-time or periodic): an id and the spec to enqueue.
package unnamed;

import java.util.UUID;

public class WorkRequest {
    public final UUID id;
    public final WorkSpec workSpec;

    public WorkRequest(WorkSpec workSpec) {
        this.workSpec = workSpec;
        this.id = UUID.fromString(workSpec.id);
    }
}
