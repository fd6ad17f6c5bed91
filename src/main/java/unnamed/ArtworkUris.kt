package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The artwork provider's URIs (content://dev.d9d.bones.artwork/album/<albumId>) and the folder
 * where downloaded covers are kept.
 */
object ArtworkUris {
    const val AUTHORITY = "dev.d9d.bones.artwork"

    @JvmStatic
    fun albumArtUri(albumId: Long): Uri =
        Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("album").appendPath(albumId.toString()).build()

    /** The album id in an artwork URI of this app, or null for any other URI. */
    @JvmStatic
    fun albumIdOf(context: Context, uri: Uri): Long? {
        if (uri.scheme != "content" || uri.authority != AUTHORITY) return null
        val segments = uri.pathSegments
        if (segments.size != 2 || segments[0] != "album") return null
        return segments[1].toLongOrNull()?.takeIf { it >= 0 }
    }

    /** Folder of downloaded covers. */
    @JvmStatic
    fun artworkDir(context: Context): File = File(context.filesDir, "artwork")

    /** The stored cover at [path] if it exists inside the covers folder, else null. */
    @JvmStatic
    fun cachedArtworkFile(context: Context, path: String): File? {
        val dir = artworkDir(context).canonicalFile
        val file = File(path).let { if (it.isAbsolute) it else File(dir, path) }.canonicalFile
        if (!file.path.startsWith(dir.path + File.separator)) return null
        return if (file.isFile) file else null
    }
}
