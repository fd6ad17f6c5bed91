// Holder of kotlinx.coroutines functions under a scrambled name: L = coroutineScope, m = CoroutineScope(context).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object u20 {
    @JvmStatic
    suspend fun L(block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.coroutineScope(block)

    @JvmStatic
    fun m(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
