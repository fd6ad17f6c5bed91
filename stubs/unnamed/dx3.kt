// Holder for kotlinx.coroutines.flow's internal invokeSafely (used by onCompletion) under its scrambled
// name: R(collector, action, cause) runs the completion action with the cause, adding a failure of the
// action to the cause as suppressed unless it is the same one.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object dx3 {
    @JvmStatic
    suspend fun R(
        collector: FlowCollector<Any?>,
        action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            collector.action(cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) cause.addSuppressed(e)
            throw e
        }
    }
}
