/*
 * Runs one service step by kind, but only while the service is alive and has a player. Otherwise,
 * or for an unknown kind, it does nothing. Kind 4 does not act here; it hands the bit-perfect
 * controller a kind 2 action on its audio thread.
 */
package unnamed

import dev.bones.player.playback.PlaybackService

/**
 * Service work posted by the audio route tasks: kind 4 (mixer thread) has the bit-perfect
 * controller poll its device after the output route changed, 5 refreshes the player state on the
 * main thread, 6 reschedules the crossfade after a skip decision.
 */
class PlaybackAction(
    private val service: PlaybackService,
    private val kind: Byte,
) : Runnable {
    override fun run() {
        if (service.destroyed) return
        val player = service.player ?: return
        when (kind.toInt()) {
            4 -> service.bitPerfect.runOnAudioThread(ControllerAction(service.bitPerfect, 2.toByte()))
            5 -> service.refreshPlayerState(player)
            6 -> service.crossfadeController.rescheduleDurationJob()
        }
    }
}
