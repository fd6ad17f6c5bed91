/*
 * Runs deferred app work in a coroutine. Kind 3 asks the app container to schedule a library
 * refresh after delaySeconds, and every other kind does nothing.
 */
package unnamed

import dev.bones.player.BonesApp
import kotlinx.coroutines.CoroutineScope

/**
 * Deferred app-side work picked by [kind]. Kind 3: once the queue has emptied, the library is
 * refreshed after [delaySeconds].
 */
class DeferredAction(
    private val delaySeconds: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            3 -> BonesApp.appContainer.scheduleRefresh(delaySeconds)
        }
    }
}
