/*
 * Bridges a suspend block, written in its raw Function2 form, to a CompletableDeferred. invoke
 * calls the block with the scope and the current continuation and waits if the block suspends. It
 * then completes the deferred with either the value or the failure. completion and kind are
 * accepted but not kept.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] (a suspend (CoroutineScope) -> T in its Function2 form) and hands its outcome to
 * [awaiter], so that a blocking caller can wait on the deferred (BonesSuspendLambda kind 18).
 */
class Holder(
    private val awaiter: Deferred<*>,
    private val block: ComposableFunction,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val target = awaiter as CompletableDeferred<Any?>
        try {
            // The continuation is handed straight to block. If block returns COROUTINE_SUSPENDED,
            // this call suspends until block resumes it; otherwise its return is the value at
            // once.
            val value = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val out = block.invoke(scope, cont)
                if (out === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else out
            }
            target.complete(value)
        } catch (e: Throwable) {
            // The deferred receives the failure, cancellation included, so its waiter is never
            // left hanging, and the rethrow fails this coroutine too.
            target.completeExceptionally(e)
            throw e
        }
    }
}
