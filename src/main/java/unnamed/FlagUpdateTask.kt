/*
 * Sets the repository's refreshing or loaded flag from a coroutine. Turning refreshing on also
 * runs a scan. SyncTask runs a scan, then asks the app container to refresh, and returns at once
 * if a sync is already running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Sets one of the library model's switches: kind 2 the refreshing switch, kind 3 the loaded
 * switch. A refresh switched on starts a scan.
 */
class FlagUpdateTask(
    private val repository: Repository,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 2 sets refreshing; every other kind sets the loaded flag.
        if (kind.toInt() == 2) {
            repository.setIsRefreshing(value)
            if (value) {
                try {
                    repository.scan()
                } finally {
                    repository.setIsRefreshing(false)
                }
            }
        } else {
            repository.setHasLoaded(value)
        }
    }
}

/**
 * Syncs the library model (kind 3): rescans MediaStore and hands the result to the app container,
 * with isSyncing set while it runs.
 */
class SyncTask(
    private val repository: Repository,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The early return keeps a second sync from starting while one is running.
        if (repository.isSyncing.value) return
        repository.isSyncing.value = true
        try {
            repository.scan()
            dev.bones.player.BonesApp.appContainer?.refresh()
        } finally {
            repository.isSyncing.value = false
        }
    }
}
