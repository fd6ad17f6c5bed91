// Holder of kotlinx.coroutines functions under a scrambled name: L = coroutineScope, m = CoroutineScope(context); y = the lock
// Compose's snapshot system synchronizes on.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object u20 {
    @JvmField
    val y = Any()

    @JvmStatic
    suspend fun L(block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.coroutineScope(block)

    @JvmStatic
    fun m(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
