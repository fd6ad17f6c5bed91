/*
 * Turns a finished song list into media items keyed by song id and hands them to the player
 * controller on the main looper, replacing its queue.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The mix callback of the search mix (TaskRunner 16, BonesBackgroundTask label 14) and the tag mix
 * (Repository.playTagMix, label 12): plays the
 * built song list on the controller, replacing its queue, on the main thread.
 */
class ScopeHolder(@JvmField val controller: QueueState?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(songs: Any?): Any? {
        // A null list, a missing controller or an empty list each leave the current queue alone
        // and return Unit.
        val list = songs as List<*>? ?: return kotlin.Unit
        val target = controller ?: return kotlin.Unit
        if (list.isEmpty()) return kotlin.Unit
        val items = list.map { song ->
            val builder = MediaItemBuilder()
            // Every element must be a Song; anything else throws here, before anything is posted.
            builder.mediaId = (song as Song).songId.toString()
            builder.build()
        }
        Handler(Looper.getMainLooper()).post {
            target.setMediaItems(items, 0, 0L)
            target.play()
        }
        return kotlin.Unit
    }
}

typealias ResultCallback = ScopeHolder
