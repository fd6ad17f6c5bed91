/*
 * Wraps each emitted value with a fixed delay in a DelayedValue, then yields so other coroutines
 * can run.
 */
package unnamed

class DelayedValueCollector(
    private val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val delayMs: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(DelayedValue(delayMs, value))
        kotlinx.coroutines.yield()
    }
}
