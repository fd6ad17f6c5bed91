// Holder for calling a suspend lambda held as a plain Function2 (yh1) from suspend code, as compiled
// Kotlin does: the lambda gets the caller's continuation as its last argument
// (kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn); and SuspendCalls.run, which runs
// a suspend block with a given continuation, as a state machine calls a suspend function
// (startCoroutineUninterceptedOrReturn).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun yh1.g(p1: Any?): Any? = suspendCoroutineUninterceptedOrReturn { c -> g(p1, c) }

object SuspendCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
