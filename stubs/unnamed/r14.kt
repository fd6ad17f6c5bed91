// kotlinx.coroutines' first()-style collector under a scrambled name: as a suspend block it collects the
// flow into its owner; as that owner it keeps the first value emitted and aborts the flow with an
// AbortFlowException (ks4) carrying its own hash.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class r14(
    private val owner: r14?,
    private val flow: Flow<Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any?, FlowCollector<Any?> {
    @JvmField
    var value: Any? = null

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val collector = owner ?: this
        flow!!.collect(collector)
        // An empty flow gives null here, where kotlinx.coroutines' first() throws
        // NoSuchElementException.
        return collector.value
    }

    override suspend fun emit(value: Any?) {
        this.value = value
        throw ks4(hashCode())
    }
}
