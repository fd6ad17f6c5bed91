package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a song's stream properties and tags (sample rate, bit depth, bitrate, codec) for the tag
 * index; the reading itself is BonesBackgroundTask label 22.
 */
class TagReader(@JvmField val context: Context) {

    /** The song's TrackTag, or null when nothing could be read. */
    @Suppress("UNCHECKED_CAST")
    suspend fun read(song: Song): Any? =
        withContext(Dispatchers.IO, BonesBackgroundTask(this, song, null, 22.toByte()) as suspend CoroutineScope.() -> Any?)
}
