package unnamed

import dev.bones.player.playback.PlaybackService

/**
 * Service work posted by the audio route tasks: kind 4 (mixer thread) re-reads the player state
 * after the output route changed, 5 refreshes the player state on the main thread, 6 reschedules
 * the crossfade after a skip decision.
 */
class PlaybackAction(
    private val service: PlaybackService,
    private val kind: Byte,
) : Runnable {
    override fun run() {
        if (service.destroyed) return
        val player = service.player ?: return
        when (kind.toInt()) {
            4 -> service.mainHandler.post { service.refreshPlayerState(player) }
            5 -> service.refreshPlayerState(player)
            6 -> service.crossfadeController.rescheduleDurationJob()
        }
    }
}
