// Stand-in for WorkManager's WorkSpec: one row of the workspec table (what to run, when, and its
// state).
package unnamed;

import java.util.UUID;

/**
 * Unlike the library's WorkSpec, which is a Kotlin data class, this stub has no equals, hashCode
 * or copy, so two specs compare by identity.
 */
public final class WorkSpec {
    public static final WorkInfoMapper workInfoMapper = new WorkInfoMapper();

    public String id;
    public WorkState state;
    public String workerClassName;
    public String inputMergerClassName;
    public Payload input;
    public Payload output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public WorkConstraints constraints;
    public int runAttemptCount;
    public BackoffPolicy backoffPolicy;
    public long backoffDelayDuration;
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    public boolean expedited;
    public OutOfQuotaPolicy outOfQuotaPolicy;
    public int periodCount;
    public int generation;
    public long nextScheduleTimeOverride;
    public int nextScheduleTimeOverrideGeneration;
    public int stopReason;
    public String traceTag;
    public Boolean backoffOnSystemInterruptions;

    public WorkSpec(String id, WorkState state, String workerClassName, String inputMergerClassName, Payload input,
                    Payload output, long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints,
                    int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime,
                    long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
                    OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int generation, long nextScheduleTimeOverride,
                    int nextScheduleTimeOverrideGeneration, int stopReason, String traceTag,
                    Boolean backoffOnSystemInterruptions) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration;
        this.stopReason = stopReason;
        this.traceTag = traceTag;
        this.backoffOnSystemInterruptions = backoffOnSystemInterruptions;
    }

    /** A new spec for the worker class, enqueued now. */
    public WorkSpec(String workerClassName) {
        // The library's WorkSpec(id, workerClassName) takes the id from the caller, but this stub
        // makes a random UUID string, which WorkRequest then parses back into its id.
        this(UUID.randomUUID().toString(), WorkState.ENQUEUED, workerClassName, null, Payload.EMPTY, Payload.EMPTY,
                0L, 0L, 0L, WorkConstraints.defaults, 0, BackoffPolicy.EXPONENTIAL, 30000L, 0L, 86400000L, -1L,
                false, OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST, 0, 0, Long.MAX_VALUE, 0, -256, null, null);
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }
}
