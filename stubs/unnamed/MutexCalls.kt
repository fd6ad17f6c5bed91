// Holder handing on to kotlinx.coroutines.sync.Mutex.lock for hand-written state machines: locks
// without an owner, resuming the given continuation; returns Unit or COROUTINE_SUSPENDED.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

object MutexCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lock(mutex: Mutex, continuation: Any?): Any? {
        val block: suspend () -> Any? = { mutex.lock(null); Unit }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
