/*
 * Restores the last saved queue once per instance and hands it both to the player and to a
 * session's playback resumption. restoreJob launches restore at most once, and resumptionFuture
 * goes through it, so that single run always completes the future with an empty result, the found
 * items or the failure. save writes newer states in the background through the same dao that load
 * reads.
 */
package unnamed

import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import dev.bones.player.BonesApp
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Saves the queue, index and position to resume from (resume_queue, resume_state) and restores
 * them once: the saved track ids are looked up in the library and, when the player is still
 * empty, put back into it paused at the saved position.
 */
class SessionRestorer(
    private val service: PlaybackService,
    private val player: PlayerController,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null
    /**
     * Set only when a saved entry with ids was found, so isRestored and restoredResult answer as
     * if nothing was restored while the restore still runs.
     */
    private var restored: MediaSession.MediaItemsWithStartPosition? = null
    private val resumption = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
    private var saveJob: Job? = null

    /** The restore, started on first use. */
    @Synchronized
    fun restoreJob(): Job = job ?: scope.launch { restore() }.also { job = it }

    /** Whether [item] is one of the items the restore put back into the player. */
    fun isRestored(item: MediaItem): Boolean = restored?.mediaItems?.contains(item) == true

    /** What the restore found: the items and where to start, or an empty result. */
    fun restoredResult(): SessionResult = SessionResult(if (restored != null) 0 else 1)

    /** The future a session's playback resumption answers with. */
    fun resumptionFuture(): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        restoreJob()
        return resumption
    }

    private suspend fun restore() {
        try {
            val entry = BonesApp.database.playlistDao().load()
            if (entry == null || entry.trackIds.isEmpty()) {
                // No entry or an empty queue completes the future with an empty list and leaves
                // restored null.
                resumption.set(MediaSession.MediaItemsWithStartPosition(emptyList(), 0, 0L))
                return
            }
            val songs = MediaScanner(service).scanSongs(true).associateBy { it.songId }
            val items = ArrayList<MediaItem>()
            var index = 0
            // Ids the library no longer has are skipped, so the start index counts only kept
            // items: ids [5, 9, 2] with 9 missing and queueIndex 2 give items for 5 and 2 and
            // index 1; if the saved track itself is missing, the index stays 0.
            entry.trackIds.forEachIndexed { i, id ->
                val song = songs[id] ?: return@forEachIndexed
                if (i == entry.queueIndex) index = items.size
                items.add(MediaItemMapper.fromSong(song))
            }
            // With every track gone the position is reset to 0, so an empty list carries no old
            // offset.
            val result = MediaSession.MediaItemsWithStartPosition(items, index, if (items.isEmpty()) 0L else entry.positionMs)
            restored = result
            resumption.set(result)
            if (items.isNotEmpty()) {
                // The player is changed on the service's main handler and only while it is still
                // empty, so a queue set in the meantime is kept; the restored queue is prepared
                // paused.
                service.mainHandler.post {
                    if (player.mediaItemCount == 0) {
                        player.setMediaItems(items, result.startIndex, result.startPositionMs)
                        player.playWhenReady = false
                        player.prepare()
                    }
                }
            }
        } catch (e: Exception) {
            // Failing the future before rethrowing keeps a waiting resumption from hanging.
            resumption.setException(e)
            throw e
        }
    }

    /** Saves the state in the background; a newer save replaces one not yet written. */
    fun save(trackIds: List<Long>, index: Int, positionMs: Long) {
        saveJob?.cancel()
        val entry = ResumeEntry(trackIds, index, positionMs, System.currentTimeMillis())
        saveJob = scope.launch { BonesApp.database.playlistDao().save(entry) }
    }
}
