// Holder of kotlin.coroutines.intrinsics.createCoroutineUnintercepted under a scrambled name:
// x(receiver, completion, block) makes the coroutine of a suspend block with a receiver; G is
// kotlin.coroutines.intrinsics.intercepted.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object g73 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(receiver: Any?, completion: Continuation<Unit>, block: Any?): Continuation<Unit> =
        (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(receiver, completion)

    @JvmStatic
    fun <T> G(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
