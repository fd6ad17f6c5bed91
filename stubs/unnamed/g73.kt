// Holder of kotlin.coroutines.intrinsics.createCoroutineUnintercepted under a scrambled name:
// x(receiver, completion, block) makes the coroutine of a suspend block with a receiver.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object g73 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(receiver: Any?, completion: Continuation<Unit>, block: Any?): Continuation<Unit> =
        (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(receiver, completion)
}
