/*
 * Suspending read of an album's stored cover path through the database's likes DAO; it gives null
 * while the app database does not exist yet.
 */
package unnamed

import dev.bones.player.BonesApp
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored cover path of an album from the album_art table; null when there is none or
 * the lookup found no cover. Kind 0 serves the provider's metadata calls, kind 1 its openFile;
 * both read the same row.
 */
class ArtworkPathQuery(
    private val albumId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val db = BonesApp.database ?: return null
        return db.likesDao().artworkPath(albumId)
    }
}
