/*
 * Blocks the calling thread while it asks the likes DAO for each album's cover. A missing database
 * yields an empty map, items that are not Song are skipped, and the map keeps the songs' order.
 */
package unnamed

import dev.bones.player.data.db.BonesDatabase
import kotlinx.coroutines.runBlocking

/**
 * The stored cover path of each song's album (album_art), by song id; songs whose album has no
 * stored cover are left out. BonesSuspendLambda kind 11 then sets these as the songs' art override.
 */
object AlbumArtLabels {
    @JvmStatic
    fun resolve(database: BonesDatabase?, songs: List<*>): LinkedHashMap<Long, String> {
        val out = LinkedHashMap<Long, String>()
        val dao = database?.likesDao() ?: return out
        runBlocking {
            val byAlbum = HashMap<Long, String?>()
            for (item in songs) {
                val song = item as? Song ?: continue
                // A found path is kept per album, so later songs of that album reuse it without
                // another query.
                val path = byAlbum.getOrPut(song.albumId) { dao.artworkPath(song.albumId) }
                if (path != null) out[song.songId] = path
            }
        }
        return out
    }
}
