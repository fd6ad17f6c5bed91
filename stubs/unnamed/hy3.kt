// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector under its scrambled name: forwards
// emissions to the collector and refuses any emitted from a coroutine context other than the one it
// was made for (the flow's context preservation); t() is releaseIntercepted, after which it refuses
// every emission.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class hy3(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext
) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector was released" }
        // Job is ignored here, unlike kotlinx.coroutines, which also rejects emissions from a job
        // other than the collector's.
        check(coroutineContext.minusKey(kotlinx.coroutines.Job) == collectContext.minusKey(kotlinx.coroutines.Job)) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    fun t() {
        released = true
    }
}
