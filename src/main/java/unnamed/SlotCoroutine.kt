/*
 * Runs one slot task inside the slot's coroutine; a null task runs nothing but still frees the
 * slot.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The coroutine an [ExecutionSlot] runs its task in; when the task ends, the slot is freed again
 * if it still names this coroutine's job.
 */
class SlotCoroutine(
    private val task: PendingTask?,
    private val slot: ExecutionSlot,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task?.block?.invoke(scope)
        } finally {
            // Runs in finally, so the slot is freed after failure or cancellation too;
            // compareAndSet leaves alone a slot that already names a newer job.
            slot.current.compareAndSet(scope.coroutineContext[Job], null)
        }
    }
}
