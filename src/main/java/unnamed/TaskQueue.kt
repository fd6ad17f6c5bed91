/*
 * Serializes suspend tasks through one Mutex per queue.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A task that SuspendDispatchLambda hands to a TaskQueue. */
fun interface QueuedTask {
    suspend fun run()
}

/** Runs queued tasks one at a time, in the order they arrive. */
class TaskQueue {
    private val mutex = Mutex()

    companion object {
        @JvmStatic
        suspend fun execute(queue: TaskQueue, task: QueuedTask) {
            // The kotlinx Mutex is fair and not reentrant, so a task that queues onto its own
            // queue and waits for it would never start.
            queue.mutex.withLock { task.run() }
        }
    }
}
