// The body of Compose foundation's DefaultScrollableState.scroll (kind 13): waits its turn on the
// state's mutex by priority (a newer mutation of the same or higher priority cancels the running
// one), marks the state scrolling and runs the block with the state's scroll scope.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class ScrollMutation(
    private val state: MutableValueHolder,
    private val priority: MutationPriority,
    private val block: ComposableFunction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val entry = MutationEntry(priority, scope.coroutineContext[Job]!!)
        val guard = state.buffer
        guard.install(entry)
        return guard.mutex.withLock {
            try {
                state.loadingState.value = true
                val run = block as suspend (Any?) -> Any?
                run(state.callbacks)
            } finally {
                state.loadingState.value = false
                guard.current.compareAndSet(entry, null)
            }
        }
    }
}
