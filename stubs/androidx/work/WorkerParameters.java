// Stand-in for androidx.work.WorkerParameters: what a worker is built with; `d` is the executor
// that runs its work.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import unnamed.Payload;

public final class WorkerParameters {
    public final UUID id;
    public final Payload inputData;
    public final Set<String> tags;
    public final int runAttemptCount;
    public final ExecutorService d;

    public WorkerParameters(UUID id, Payload inputData, Set<String> tags, int runAttemptCount, ExecutorService executor) {
        this.id = id;
        this.inputData = inputData;
        this.tags = tags;
        this.runAttemptCount = runAttemptCount;
        this.d = executor;
    }
}
