// Stand-in for Compose foundation's MutatorMutex.Mutator: the job of a running mutation, which a
// newer mutation cancels.
package unnamed

import kotlinx.coroutines.Job

class ActiveMutator(@JvmField val job: Job)
