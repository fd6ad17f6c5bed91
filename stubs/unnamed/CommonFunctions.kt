// Stand-in for Compose's packFloats (Offset and Velocity as one long) and a suspending
// batch helper: items transformed one by one, handed on in batches.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CommonFunctions {
    /** Compose's packFloats: two floats' bits in one long (first in the high half), as Offset and Velocity hold them. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Transforms [items] one by one with [transform] (item, continuation) and hands each batch of
     * [batch] size non-null results to [sink] (list, continuation); called with the caller's
     * continuation, returns Unit or COROUTINE_SUSPENDED.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runInBatches(items: Collection<*>, transform: Invokable2, sink: Invokable2, batch: BatchLambda, continuation: Any?): Any? {
        val block: suspend () -> Any? = { runInBatches(items, transform, sink, batch.size); Unit }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun runInBatches(items: Collection<*>, transform: Invokable2, sink: Invokable2, size: Int) {
        for (chunk in items.chunked(size)) {
            val results = ArrayList<Any?>(chunk.size)
            for (item in chunk) {
                val value = suspendCoroutineUninterceptedOrReturn<Any?> { transform(item, it) }
                if (value != null) {
                    results.add(value)
                }
            }
            if (results.isNotEmpty()) {
                suspendCoroutineUninterceptedOrReturn<Any?> { sink(results, it) }
            }
        }
    }
}
