// Holder of Compose runtime functions under a scrambled name: d0 = rememberComposableLambda(key, tracked, block),
// f = mutableStateListOf(); o and z are kotlinx.coroutines.flow's internal catchImpl and
// CoroutineContext.ensureActive().
package unnamed

import kotlinx.coroutines.ensureActive

object yx4 {
    @JvmStatic
    fun f(): StateList = StateList()

    @JvmStatic
    fun d0(key: Int, block: Any?, composer: ti1): ComposableLambdaHolder {
        val remembered = composer.rememberedValue()
        if (remembered is ComposableLambdaHolder) {
            remembered.update(block)
            return remembered
        }
        val holder = ComposableLambdaHolder(key, true, block)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** catchImpl: collects into the collector; returns an upstream failure, rethrows a downstream one. */
    @JvmStatic
    suspend fun o(upstream: kotlinx.coroutines.flow.Flow<Any?>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>): Throwable? {
        var fromDownstream: Throwable? = null
        try {
            upstream.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            val downstream = fromDownstream
            val job = kotlin.coroutines.coroutineContext[kotlinx.coroutines.Job]
            // Compares exceptions by identity, whereas catchImpl compares them after unwrapping
            // recovered copies. Once the job is cancelled, this rethrows any
            // CancellationException, whereas catchImpl rethrows only the job's own.
            if (e === downstream || (job != null && job.isCancelled && e is kotlinx.coroutines.CancellationException)) throw e
            if (downstream == null) return e
            if (e is kotlinx.coroutines.CancellationException) {
                downstream.addSuppressed(e)
                throw downstream
            }
            e.addSuppressed(downstream)
            throw e
        }
        return null
    }

    @JvmStatic
    fun z(context: kotlin.coroutines.CoroutineContext) {
        context.ensureActive()
    }
}
