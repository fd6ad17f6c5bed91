// Stand-in for kotlinx.coroutines.flow.internal.ThrowingCollector under its scrambled name: a collector
// that rethrows the failure it was made with on any emit (so a completion block cannot emit after an
// upstream failure).
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class qr4(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}
