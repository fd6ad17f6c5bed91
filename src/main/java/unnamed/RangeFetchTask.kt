/*
 * Runs SyncRepository.removeIfPresent on adapter for the fromMillis to toMillis range as a
 * resumable continuation. b copies the repository and both bounds into a new task tied to the
 * given completion, then starts it through r.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RangeFetchTask(
    val adapter: SyncRepository,
    val fromMillis: Long,
    val toMillis: Long,
    completion: Continuation<Any?>?
) : vj4(1, completion), kh1 {

    var started = false

    override fun b(completion: Any?): Any? {
        val repository = adapter
        val from = fromMillis
        val to = toMillis
        val task = RangeFetchTask(repository, from, to, completion as Continuation<Any?>)
        return task.r(Unit)
    }

    override fun r(result: Any?): Any? {
        // Resumed after the call suspended: only the result has to be checked.
        if (started) {
            x32.Y(result)
            return Unit
        }
        x32.Y(result)
        // Set before the call, so a resume after suspension takes the early branch and returns
        // Unit.
        started = true
        val outcome = SuspendCalls.run(this) { SyncRepository.removeIfPresent(adapter, fromMillis, toMillis) }
        if (outcome == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
