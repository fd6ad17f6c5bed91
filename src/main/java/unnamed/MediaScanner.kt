/*
 * Each call runs one MediaStore query and maps every row that has a path into a Song, with
 * fallbacks for missing or null columns. scanSongs moves the query to the IO dispatcher, while
 * scan and query run it on the calling thread. Rows come back in MediaStore's default sort order.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's audio files from MediaStore as songs. Without [includeAll] only rows that
 * MediaStore marks as music are read; rows without a path are skipped.
 */
class MediaScanner(context: Context) {
    /**
     * Keeps the application context when there is one, so the scanner does not hold on to the
     * context it was given.
     */
    private val context: Context = context.applicationContext ?: context

    /** Suspending form for Kotlin callers. */
    suspend fun scanSongs(includeAll: Boolean): List<Song> = withContext(Dispatchers.IO) { query(includeAll) }

    /**
     * Form called from hand-written state machines with their continuation: the query runs at
     * once and its list is returned, so the caller never suspends here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun scan(includeAll: Boolean, continuation: Any?): Any? = query(includeAll)

    fun query(includeAll: Boolean): List<Song> {
        val selection = if (includeAll) null else MediaStore.Audio.Media.IS_MUSIC + " != 0"
        // A null cursor gives an empty list instead of an error.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, null,
            MediaStore.Audio.Media.DEFAULT_SORT_ORDER,
        ) ?: return emptyList()
        // The cursor count only sizes the list; the coercion keeps a negative count from reaching
        // the ArrayList constructor.
        val songs = ArrayList<Song>(cursor.count.coerceAtLeast(0))
        cursor.use { c ->
            val id = c.getColumnIndex(MediaStore.Audio.Media._ID)
            // getColumnIndex returns -1 for a column the cursor lacks, and str and long below turn
            // -1 into null, so such fields fall back to their defaults.
            val title = c.getColumnIndex(MediaStore.Audio.Media.TITLE)
            val artist = c.getColumnIndex(MediaStore.Audio.Media.ARTIST)
            val album = c.getColumnIndex(MediaStore.Audio.Media.ALBUM)
            val albumId = c.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
            val duration = c.getColumnIndex(MediaStore.Audio.Media.DURATION)
            val track = c.getColumnIndex(MediaStore.Audio.Media.TRACK)
            val added = c.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
            val data = c.getColumnIndex(MediaStore.Audio.Media.DATA)
            val mime = c.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)
            val genre = c.getColumnIndex(GENRE)
            val modified = c.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
            val year = c.getColumnIndex(MediaStore.Audio.Media.YEAR)
            val disc = c.getColumnIndex(DISC_NUMBER)
            val size = c.getColumnIndex(MediaStore.Audio.Media.SIZE)
            while (c.moveToNext()) {
                // Rows without a path are skipped, and so is every row when the id column is
                // absent.
                val path = c.str(data) ?: continue
                if (id < 0) continue
                // A missing title falls back to the file name, so /music/a/song.mp3 gives
                // song.mp3. A year of zero or less becomes null, and a disc tag of 2/3 gives 2
                // while a tag that is not a number gives null.
                songs.add(
                    Song(
                        c.getLong(id),
                        c.str(title) ?: path.substringAfterLast('/'),
                        c.str(artist) ?: UNKNOWN,
                        c.str(album) ?: "",
                        c.long(albumId) ?: 0L,
                        c.long(duration) ?: 0L,
                        (c.long(track) ?: 0L).toInt(),
                        c.long(added) ?: 0L,
                        path,
                        c.str(mime) ?: "",
                        c.str(genre),
                        c.long(modified) ?: 0L,
                        c.long(year)?.toInt()?.takeIf { it > 0 },
                        c.str(disc)?.substringBefore('/')?.trim()?.toIntOrNull(),
                        c.long(size) ?: 0L,
                        0,
                    )
                )
            }
        }
        return songs
    }

    /**
     * Both helpers return null for index -1 and for SQL NULL, so callers choose the default.
     */
    private fun Cursor.str(index: Int): String? = if (index < 0 || isNull(index)) null else getString(index)
    private fun Cursor.long(index: Int): Long? = if (index < 0 || isNull(index)) null else getLong(index)

    companion object {
        const val GENRE = "genre"
        const val DISC_NUMBER = "disc_number"
        const val UNKNOWN = "<unknown>"

        @JvmField val PROJECTION = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.MIME_TYPE, GENRE, MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.YEAR, DISC_NUMBER, MediaStore.Audio.Media.SIZE,
        )
    }
}
