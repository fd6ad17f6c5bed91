/*
 * Flips the stored bit-perfect USB setting. A state value of true stores false, while false or
 * null stores true, so an unread setting is treated as off and gets turned on.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by TaskRunner kind 15 when the bit-perfect setting's row is clicked: [state] holds the
 * stored switch (SettingsStore.bitPerfectUsbFlow as read by the screen), and the opposite value is
 * stored.
 */
class PayloadTask(
    private val store: SettingsStore,
    private val state: ValueState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.setBitPerfectUsb(state.value != true)
    }
}
