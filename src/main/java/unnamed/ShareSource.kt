/*
 * Builds the share sheet for a song and starts it from any context. The song goes either as its
 * audio file through a MediaStore content URI or as a line of text. buildShareIntent wraps the
 * ACTION_SEND intent in a chooser, which startShareActivity launches in a new task.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.MediaStore

/** What is shared: a song (a crash report is shared through WidgetCoroutine kind 3). */
sealed class ShareSource {
    class Track(@JvmField val song: Song) : ShareSource()
}

/** How the share sheet is titled; [chooserTitle] null leaves the system's title. */
class ShareOptions(@JvmField val chooserTitle: String?)

/** The send intent for [source]: a song as its audio file when [asFile], else as "title – artist". */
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
    }
    return Intent.createChooser(send, options.chooserTitle)
}

/** Starts the share sheet from any context. */
fun startShareActivity(context: Context, intent: Intent) {
    // A context that is not an Activity can only start an activity with FLAG_ACTIVITY_NEW_TASK.
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
