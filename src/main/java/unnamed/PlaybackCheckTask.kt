package unnamed

import dev.bones.player.BonesApp
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope

class PlaybackCheckTask(
    val player: Player,
    val trackId: Long,
    val service: PlaybackService,
    val skipLong: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BonesApp.appContainer.initialize()
        val i = BonesApp.appContainer.excludedTracks.value

        // The current item is checked again after each suspending call, because the track may have
        // changed while it waited.
        if (player.currentMediaItem?.mediaId != trackId.toString()) return

        // Excluded tracks are skipped only when another item is in the queue.
        if (i.contains(trackId) && player.mediaItemCount > 1) {
            val wavePlayback = service.wavePlayback
            wavePlayback.player.currentMediaItem?.mediaId?.let { wavePlayback.skipIfCurrent(it) }
            return
        }

        if (player.currentMediaItem?.mediaId != trackId.toString()) return

        // Resuming applies only to tracks of 15 minutes (900000 ms) or more.
        if (skipLong || player.duration < 900000L) return

        val saved = BonesApp.database.trackPositionDao().get(trackId)
        if (player.currentMediaItem?.mediaId == trackId.toString() && saved != null) {
            val savedPosition = saved.positionMs
            // A saved position of 12 s resumes at 7 s; positions of 10 s or less are ignored.
            if (savedPosition > 10000L) {
                // Resumes five seconds before the saved position
                val target = savedPosition - 5000L
                player.seekTo(if (target < 0L) 0L else target)
            }
        }
    }
}
