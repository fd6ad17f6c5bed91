// Holder of Compose runtime functions under a scrambled name: n = currentCompositeKeyHash; and
// i = kotlinx.coroutines.flow.first.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object na5 {
    @JvmStatic
    fun n(composer: ti1): Int = composer.getCompoundKeyHash()

    /** Holder handing on to kotlinx.coroutines.flow.first: the flow's first value. */
    @JvmStatic
    suspend fun <T> i(flow: Flow<T>): T = flow.first()
}
