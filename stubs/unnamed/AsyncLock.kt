// kotlinx.coroutines.sync.Mutex as a suspend function's state machine calls it: lock(continuation)
// takes the lock or returns COROUTINE_SUSPENDED and resumes the continuation once it has it;
// unlock(owner) releases it. AsyncLockImpl hands on to a real Mutex().
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

interface AsyncLock {
    fun lock(continuation: Continuation<*>): Any?

    fun unlock(owner: Any?)
}

class AsyncLockImpl : AsyncLock {
    private val mutex = Mutex()

    @Suppress("UNCHECKED_CAST")
    override fun lock(continuation: Continuation<*>): Any? {
        val call: suspend () -> Unit = { mutex.lock(null) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    override fun unlock(owner: Any?) = mutex.unlock(owner)
}
