package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Collects the upstream flow and then runs [context] with the failure cause, or with null
 * when the upstream completed normally.
 */
class ExceptionTransparentFlow(
    private val upstream: Flow<Any?>,
    private val context: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (t: Throwable) {
            // An upstream failure runs the completion block with the cause and is then rethrown
            // unchanged.
            val e = qr4(t)
            dx3.R(e, context, t)
            throw t
        }
        // The completion block may emit only after normal completion, through a collector bound to
        // the current context.
        val safeCollector = hy3(collector, coroutineContext)
        try {
            context(safeCollector, null)
        } finally {
            // The wrapper is released even if the completion block throws.
            safeCollector.t()
        }
    }
}
