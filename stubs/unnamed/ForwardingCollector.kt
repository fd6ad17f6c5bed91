// Stand-in for the collector of Compose's Flow.collectAsState/produceState: each value the flow
// emits is written into the target state.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(
    private val target: MutableState<Any?>,
    @JvmField val arity: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.setValue(value)
    }
}
