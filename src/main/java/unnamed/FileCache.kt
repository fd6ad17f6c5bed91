/*
 * Keeps a string map in a JSON file, loaded once into entries and guarded by this object's
 * monitor. readAll returns a copy. update computes values for songs whose keys are missing,
 * outside the lock, then merges them and rewrites the whole file through AtomicFile. After a write
 * it stamps TrackHashStore.onChanged with the current time.
 */
package unnamed

import android.util.AtomicFile
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * A string map kept in a JSON file (the content-hash cache: cache key to hash, "!" when the file
 * could not be read). [entries] is null until first loaded; all access locks on this object.
 */
class FileCache<K, E>(atomicFile: AtomicFile) {
    @JvmField val file: AtomicFile = atomicFile
    @JvmField var entries: MutableMap<String, String>? = null

    /** One stored value. */
    class Entry<V>(@JvmField val key: String, @JvmField val value: V)

    /**
     * An unreadable or malformed file yields an empty map. That map is still stored, so the file
     * is not read again.
     */
    private fun loaded(): MutableMap<String, String> {
        entries?.let { return it }
        val map = LinkedHashMap<String, String>()
        try {
            val json = JSONObject(String(file.readFully(), Charsets.UTF_8))
            for (key in json.keys()) map[key] = json.getString(key)
        } catch (e: IOException) {
        } catch (e: JSONException) {
        }
        entries = map
        return map
    }

    /** A copy of all entries, loading the file on first use. */
    fun readAll(): Map<String, String> = synchronized(this) { LinkedHashMap(loaded()) }

    /**
     * Computes with [reader] the hashes of the songs not yet in the cache ("!" for none) and
     * writes the file once if anything was added; returns whether it changed.
     */
    suspend fun update(songs: List<Song>, reader: suspend (Song) -> String?): Boolean {
        // The copy lets the loop below run reader, which may suspend, without holding the monitor.
        // Kotlin does not allow a suspension point inside synchronized.
        val known = readAll()
        val added = LinkedHashMap<String, String>()
        for (song in songs) {
            val key = song.cacheKey()
            // Duplicate songs in the list are computed only once.
            if (key in known || key in added) continue
            // A null hash is stored as "!", so the song is not retried on the next update.
            added[key] = reader(song) ?: "!"
        }
        // Nothing new means no write and no change stamp.
        if (added.isEmpty()) return false
        synchronized(this) {
            // Merging into the live map keeps entries that another update added between readAll
            // and this point.
            val map = loaded()
            map.putAll(added)
            val json = JSONObject()
            for ((k, v) in map) json.put(k, v)
            file.baseFile.parentFile?.mkdirs()
            // startWrite writes to a side file. finishWrite replaces the old file, while failWrite
            // discards the side file and leaves the old one intact.
            val out = file.startWrite()
            try {
                out.write(json.toString().toByteArray(Charsets.UTF_8))
                file.finishWrite(out)
            } catch (e: IOException) {
                file.failWrite(out)
                throw e
            }
        }
        // Stamped after the monitor is released, and only when something was written.
        TrackHashStore.onChanged.value = System.currentTimeMillis()
        return true
    }
}
