package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A settings write launched from a picker (BackgroundTask mode 0): kind 0 stores the picked
 * crossfade step, [value] ms, which SettingsStore checks against CrossfadeController.FADE_STEPS_MS.
 */
class UpdateCoroutine(
    private val store: SettingsStore,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.setCrossfadeStep(value)
    }
}
