// Stand-in for WorkManager's WorkContinuationImpl for unique work: the requests enqueued under one
// name with an existing-work policy.
package unnamed;

import java.util.List;

public final class NamedWorkContinuation {
    public final WorkManagerCore workManager;
    public final String name;
    public final ExistingPolicy policy;
    public final List<? extends WorkRequest> requests;

    public NamedWorkContinuation(WorkManagerCore workManager, String name, ExistingPolicy policy, List<? extends WorkRequest> requests, int flags) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        ExistingPolicy next = policy;
        // Requests go in one at a time; WorkManager enqueues the whole list together as parallel
        // siblings.
        for (WorkRequest request : requests) {
            workManager.enqueueUniqueWork(name, next, request);
            // Later requests of the same call join the first instead of replacing it.
            next = ExistingPolicy.APPEND;
        }
    }
}
