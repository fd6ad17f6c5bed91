// Stand-in for androidx.work.WorkRequest.Builder: a spec for the worker class, its initial delay and
// constraints; build() gives the request (periodic when an interval is set).
package unnamed;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class RequestBuilder {
    public WorkSpec workSpec;

    public RequestBuilder(Class<?> workerClass) {
        this.workSpec = new WorkSpec(workerClass.getName());
    }

    /** The spec under the name some callers use. */
    public WorkSpec getSpec() {
        return workSpec;
    }

    public RequestBuilder setInitialDelay(long duration, TimeUnit unit) {
        // No upper bound is checked here; WorkManager's setInitialDelay throws when the delay
        // would overflow the scheduled time.
        workSpec.initialDelay = unit.toMillis(duration);
        return this;
    }

    public RequestBuilder setConstraints(WorkConstraints constraints) {
        workSpec.constraints = constraints;
        return this;
    }

    public WorkRequest build() {
        WorkRequest request = new WorkRequest(workSpec);
        // A builder reused after build() makes a new piece of work.
        WorkSpec next = new WorkSpec(workSpec.workerClassName);
        next.initialDelay = workSpec.initialDelay;
        next.intervalDuration = workSpec.intervalDuration;
        next.flexDuration = workSpec.flexDuration;
        next.constraints = workSpec.constraints;
        next.id = UUID.randomUUID().toString();
        workSpec = next;
        return request;
    }
}
