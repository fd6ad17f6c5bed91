package unnamed

import android.content.Context
import android.content.ContentUris
import android.provider.MediaStore
import android.util.AtomicFile
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Cache of content hashes for local tracks.
 *
 * A stored `"!"` means that no hash is available for the track.
 *
 * Cache persists on disk in `cacheDir/track-sha256-v1.json`. Process-wide via
 * [cacheByDir] so all instances within the same process share the same in-memory copy.
 */
class TrackHashStore(context: Context) {
    private val appContext = context.applicationContext
    private val hashStore: (Song) -> String? = HashComputation(23.toByte())
    /**
     * The lookup and insert run under one lock on the shared map, so two instances created at once
     * for the same cache directory still end up with a single FileCache.
     */
    @JvmField val hashCache: FileCache<String, FileCache.Entry<String>> = synchronized(cacheByDir) {
        cacheByDir.getOrPut(appContext.cacheDir.absolutePath) {
            FileCache(
                atomicFile = AtomicFile(File(appContext.cacheDir, "track-sha256-v1.json")),
            )
        }
    }

    /**
     * Returns the input songs list with each [Song.sha256] resolved against the current cache,
     * or null when no hash is known for the song.
     */
    suspend fun attachHashes(songs: List<Song>): List<Song> {
        // The whole cache is read once per call on the IO dispatcher, not once per song.
        val hashes = withContext(Dispatchers.IO) { hashCache.readAll() }
        // Output keeps the input order and size; a stored "!" becomes null, the same as a missing
        // entry.
        return songs.map { song ->
            song.copy(sha256 = hashes[song.cacheKey()]?.takeIf { it != "!" })
        }
    }

    /**
     * Reads [song]'s on-device bytes through the MediaStore and returns its SHA-256, or null
     * if the file can't be opened or read.
     */
    suspend fun readHash(song: Song): String? {
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
        return try {
            // openInputStream may return null, which makes the result null without an exception.
            appContext.contentResolver.openInputStream(uri)?.use { input ->
                input.sha256Hex(song.sizeBytes)
            }
        } catch (e: IOException) {
            // An unreadable or vanished file yields null instead of failing the whole batch.
            null
        } catch (e: SecurityException) {
            // A missing media read permission is also reported as null.
            null
        }
    }

    /** Fills the cache for [songs] using [readHash]. */
    suspend fun loadHashes(songs: List<Song>) {
        val reader: suspend (Song) -> String? = ::readHash
        withContext(Dispatchers.IO) {
            hashCache.update(songs, reader)
        }
    }

    companion object {
        private val cacheByDir = mutableMapOf<String, FileCache<String, FileCache.Entry<String>>>()

        val onChanged: MutableStateFlow<Long> = MutableStateFlow(0L)
    }
}
