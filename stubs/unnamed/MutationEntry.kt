// Stand-in for Compose foundation's MutatorMutex.Mutator: the priority and the job of a running
// mutation, which a newer mutation of the same or a higher priority cancels.
package unnamed

import kotlinx.coroutines.Job

class MutationEntry(@JvmField val priority: MutationPriority, @JvmField val job: Job) {
    /** A mutator of the default priority. */
    constructor(job: Job) : this(MutationPriority.Default, job)

    fun canInterrupt(other: MutationEntry): Boolean = priority >= other.priority

    fun cancel() {
        job.cancel(MutationCancelledException("Mutation interrupted"))
    }
}

/** The mutator under the name StateCoroutine uses. */
typealias ActiveMutator = MutationEntry
