/*
 * Holds the state of a one-at-a-time work slot. The AtomicReference lets threads swap the waiting
 * task, the running job or null atomically, for example with compareAndSet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One-at-a-time work slot: current holds the PendingTask waiting to start, then the Job running it,
 * and null when idle (BonesSuspendLambda kind 5 starts the waiting task).
 */
public final class ExecutionSlot {
    public final AtomicReference current = new AtomicReference();
}
