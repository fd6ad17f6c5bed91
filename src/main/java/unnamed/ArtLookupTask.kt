/*
 * Fetches one album cover from the configured cover service over HTTP and saves it in the app's
 * covers folder, reporting found, missing or failed as an ArtResult. The body is streamed into a
 * temporary .part file, which is renamed to its final name only after a non-empty download. The
 * connection is closed on every exit.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

/** Outcome of a cover lookup. */
sealed class ArtResult

/** The cover was found and stored in [file]. */
class ArtFound(@JvmField val file: File) : ArtResult()

/** The service has no cover for the album. */
object ArtMissing : ArtResult()

/** The lookup failed (no service, network or server error); it may be tried again later. */
object ArtLookupFailed : ArtResult()

/**
 * Looks up the cover of [album] by [artist] at the cover service and stores it in the covers
 * folder under a name made from both. [kind] is kept for the caller's bookkeeping.
 */
class ArtLookupTask(
    private val album: String,
    private val source: ArtworkSource,
    private val artist: String,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> ArtResult {
    override suspend fun invoke(scope: CoroutineScope): ArtResult {
        // Without a configured base address no request is made.
        val base = source.baseUrl() ?: return ArtLookupFailed
        // A malformed address (MalformedURLException) fails the lookup like a failed connection.
        val connection = try {
            // Both names are form-encoded as UTF-8, so a space becomes + and a slash becomes %2F.
            URL(base + "/cover?artist=" + URLEncoder.encode(artist, "UTF-8") + "&album=" + URLEncoder.encode(album, "UTF-8"))
                .openConnection() as HttpURLConnection
        } catch (e: IOException) {
            return ArtLookupFailed
        }
        try {
            // The timeouts must be set before responseCode is read, because reading it opens the
            // connection.
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_NOT_FOUND) return ArtMissing
            if (code != HttpURLConnection.HTTP_OK) return ArtLookupFailed
            // Anything after ; is dropped, so image/png; charset=x gives png; any other or missing
            // type is saved as jpg.
            val ext = when (connection.contentType?.substringBefore(';')?.trim()) {
                "image/png" -> "png"
                "image/webp" -> "webp"
                else -> "jpg"
            }
            val dir = ArtworkUris.artworkDir(source.application)
            dir.mkdirs()
            // The NUL between artist and album keeps pairs such as (ab, c) and (a, bc) from
            // forming the same string before hashing.
            val name = Integer.toHexString((artist + "\u0000" + album).hashCode()) + "." + ext
            val target = File(dir, name)
            val partial = File(dir, "$name.part")
            connection.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
            if (partial.length() == 0L) {
                partial.delete()
                return ArtMissing
            }
            if (!partial.renameTo(target)) {
                partial.delete()
                return ArtLookupFailed
            }
            return ArtFound(target)
        } catch (e: IOException) {
            return ArtLookupFailed
        } finally {
            connection.disconnect()
        }
    }
}
