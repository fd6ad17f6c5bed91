/*
 * Collects k in one of two ways chosen by j. With 0 it collects again after each failure while l
 * allows a retry. Otherwise it passes sb1 through an ac1 collector and ends quietly when the
 * caught j carries that same collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class wb1(
    val k: Flow<Any?>,
    val l: vj4,
    val j: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (j.toInt()) {
            0 -> {
                // Collects the upstream again as long as the predicate allows a retry.
                val upstream = k as Flow<Any?>
                var attempt = 0L
                // A null cause ends the loop and collect returns normally, while each non-null
                // cause is offered to the predicate.
                var cause: Throwable? = yx4.o(upstream, collector)
                while (cause != null) {
                    val predicate = l as zy4
                    // attempt starts at 0 and grows once per accepted retry, so a third failure is
                    // offered with attempt 2.
                    val decision: Any? = predicate.n(collector, cause, attempt)
                    val retry = decision as Boolean
                    if (!retry) {
                        throw cause
                    } else {
                        attempt++
                        cause = yx4.o(upstream, collector)
                    }
                }
            }
            else -> {
                val source = k as sb1
                val abortingCollector = ac1(l as Function3<Any?, Any?, Any?, Any?>, collector, 0.toByte())
                try {
                    source.a(abortingCollector)
                } catch (abort: j) {
                    // Only the abort raised by this collector ends the flow quietly.
                    if (abort.j != abortingCollector) {
                        throw abort
                    }
                    yx4.z(coroutineContext)
                }
            }
        }
    }
}
