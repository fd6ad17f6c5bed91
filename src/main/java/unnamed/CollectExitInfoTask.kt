/*
 * A suspend lambda class whose invoke builds a MediaScanner on the provider's context and returns
 * the songs it scans; the scope argument is not read.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scan behind ExitInfoProvider.collectExitInfo: reads the local songs from MediaStore through
 * MediaScanner; [includeAll] also takes audio that MediaStore does not mark as music.
 */
class CollectExitInfoTask(
    private val includeAll: Boolean,
    private val provider: ExitInfoProvider,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> List<Song> {
    /**
     * A new scanner is made on every call, so no scanner state carries from one run to the next.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Song> =
        MediaScanner(provider.context).scanSongs(includeAll)
}
