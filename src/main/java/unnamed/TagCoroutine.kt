/*
 * A coroutine body that turns a media id into a track id and appends one play_events row on the IO
 * dispatcher.
 */
package unnamed

import dev.bones.player.BonesApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records a play event of a media item in the play history (play_events): intent 0 a play, 1 a
 * skip, 2 a later listen. Items whose media id is not a track id are not recorded.
 */
class TagCoroutine(
    private val mediaId: String?,
    private val positionMs: Long,
    private val intent: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or non-numeric id, such as "abc", stops here before any database work.
        val trackId = mediaId?.toLongOrNull() ?: return
        withContext(Dispatchers.IO) {
            // The event time is read when the write runs, not when the coroutine was created.
            BonesApp.database.playEventDao().insert(trackId, System.currentTimeMillis(), intent)
        }
    }
}
