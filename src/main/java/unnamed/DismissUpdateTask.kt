/*
 * Marks an offered update as dismissed by writing its version code into the settings data store.
 * Later update checks then skip that version.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by TaskRunner kind 27: the update shown with its "What's new" link (TaskRunner's
 * default kind opens the changelog for the language) is dismissed; its version code is stored as
 * the dismissed one (SettingsStore.updateDismissedKey), so that version is not offered again.
 */
class DismissUpdateTask(
    private val store: SettingsStore,
    private val update: UpdateInfo,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        g02.m(SettingsDataStore.of(store.context)) {
            this[SettingsStore.updateDismissedKey] = update.versionCode
        }
    }
}
