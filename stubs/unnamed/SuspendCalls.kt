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

/** retryWhen's predicate (zy4 = ai1) called from suspend code with three arguments. */
suspend fun ai1.n(p1: Any?, p2: Any?, p3: Any?): Any? = suspendCoroutineUninterceptedOrReturn { c -> n(p1, p2, p3, c) }
