// Stand-in for the collector of kotlinx.coroutines.flow's collectWhile (as transformWhile uses it)
// under its scrambled name, kind 0: each value goes to the transform with the downstream collector as
// receiver; once the transform returns false, collecting is aborted with j (AbortFlowException) owned
// by this collector.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ac1(
    @JvmField val transform: Any?,
    @JvmField val collector: Any?,
    @JvmField val kind: Byte
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val keepGoing = (transform as suspend (Any?, Any?) -> Any?)(collector, value) as Boolean
        if (!keepGoing) throw j(this)
    }
}
