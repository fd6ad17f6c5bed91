package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import dev.d9d.bones.R
import java.io.File

/** What is shared: a song, or the text of a crash report. */
sealed class ShareSource {
    class Track(@JvmField val song: Song) : ShareSource()
    class CrashReport(@JvmField val text: String) : ShareSource()
}

/** How the share sheet is titled; [chooserTitle] null leaves the system's title. */
class ShareOptions(@JvmField val chooserTitle: String?)

const val REPORTS_AUTHORITY = "dev.d9d.bones.reports"

/**
 * The send intent for [source]: a song as its audio file when [asFile], else as "title – artist";
 * a crash report as a text file in the reports cache folder, served by the reports FileProvider.
 * Returns null when there is nothing to share.
 */
fun buildShareIntent(asFile: Boolean, context: Context, source: ShareSource, options: ShareOptions): Intent? {
    val send = Intent(Intent.ACTION_SEND)
    when (source) {
        is ShareSource.Track -> {
            val song = source.song
            if (asFile) {
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
                send.type = song.mimeType.ifEmpty { "audio/*" }
                send.putExtra(Intent.EXTRA_STREAM, uri)
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                send.type = "text/plain"
                send.putExtra(Intent.EXTRA_TEXT, song.title + " \u2013 " + song.artist)
            }
        }
        is ShareSource.CrashReport -> {
            if (source.text.isEmpty()) return null
            val dir = File(context.cacheDir, "report-share")
            dir.mkdirs()
            val file = File(dir, "bones-crash-report.txt")
            file.writeText(source.text)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.crash_report))
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, REPORTS_AUTHORITY, file))
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    return Intent.createChooser(send, options.chooserTitle)
}

/** Starts the share sheet from any context. */
fun startShareActivity(context: Context, intent: Intent) {
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
