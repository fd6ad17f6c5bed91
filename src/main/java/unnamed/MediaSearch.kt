/*
 * parseMediaId splits a track media id into its decoded parent id and its song id, cleanQuery
 * strips assistant filler repeatedly, and distinctResults drops repeated songs.
 */
package unnamed

import java.util.Base64
import java.util.Locale

/** Helpers of voice search: media id parsing, query cleaning and result de-duplication. */
object MediaSearch {
    private const val TRACK_PREFIX = "bones/track/"

    /** Filler words assistants put around the actual query ("play ... by ... on bones"). */
    private val FILLER = Regex("^(play|listen to|shuffle|start)\\s+|\\s+(on|in|with)\\s+bones$", RegexOption.IGNORE_CASE)

    /**
     * "bones/track/<base64url parent id>/<song id>" gives the parent id and the song id; anything
     * else gives null.
     */
    @JvmStatic
    fun parseMediaId(mediaId: String): Pair<String, Long>? {
        if (!mediaId.startsWith(TRACK_PREFIX)) return null
        val rest = mediaId.substring(TRACK_PREFIX.length)
        val slash = rest.lastIndexOf('/')
        // A slash at index 0 means an empty parent and is rejected.
        if (slash <= 0) return null
        val songId = rest.substring(slash + 1).toLongOrNull() ?: return null
        val parent = try {
            // A parent that is not valid URL-safe Base64 makes the decoder throw
            // IllegalArgumentException, which gives null.
            String(Base64.getUrlDecoder().decode(rest.substring(0, slash)), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return Pair(parent, songId)
    }

    /** The query without filler words, trimmed and lower-cased. */
    @JvmStatic
    fun cleanQuery(query: String): String {
        var text = query.trim()
        // One pass removes at most one leading and one trailing match, so it repeats until nothing
        // changes: "play shuffle x" loses "play " first and "shuffle " on the next pass, giving
        // "x".
        while (true) {
            val next = FILLER.replace(text, "").trim()
            if (next == text) break
            text = next
        }
        return text.lowercase(Locale.ROOT)
    }

    /** One song per title, artist and album, keeping the first. */
    @JvmStatic
    fun distinctResults(songs: List<Song>): List<Song> =
        songs.distinctBy {
            // Fields are trimmed and lower-cased before comparing, and null fields compare equal
            // to each other.
            Triple(
                it.title?.trim()?.lowercase(Locale.ROOT),
                it.artist?.trim()?.lowercase(Locale.ROOT),
                it.album?.trim()?.lowercase(Locale.ROOT),
            )
        }
}
