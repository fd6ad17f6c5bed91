// Stand-in for kotlinx.coroutines' Incomplete job state as JobSupport.state reports it: stateOf
// gives a Waiting while the job has not completed, else the job itself.
package unnamed;

import kotlinx.coroutines.Job;

public final class Waiting {
    public final Job job;

    private Waiting(Job job) {
        this.job = job;
    }

    public static Object stateOf(Job job) {
        return job.isCompleted() ? job : new Waiting(job);
    }
}
