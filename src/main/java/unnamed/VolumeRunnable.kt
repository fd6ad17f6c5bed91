/*
 * Each run sets the volume to step/10 and posts the next step 50 ms later, passing the player's
 * current isPlaying. The chain therefore ends on its own once playback stops, the lock is set or
 * step reaches 10. For example, step 3 gives volume 0.3.
 */
package unnamed

import dev.bones.player.playback.PlaybackService

/**
 * One step of the fade-in after playback starts: raises the player's volume in ten 50 ms steps
 * while playing and unlocked; anything else puts the volume straight back to full.
 */
class VolumeRunnable(
    private val service: PlaybackService,
    private val playing: Boolean,
    private val step: Int,
) : Runnable {
    override fun run() {
        // Without a player the chain just stops and leaves volumeStep as it was.
        val player = service.player ?: return
        if (!playing || service.lockState.value || step >= STEPS) {
            service.volumeStep = 0
            player.volume = 1f
            return
        }
        service.volumeStep = step
        player.volume = step.toFloat() / STEPS
        service.volumeHandler.postDelayed(VolumeRunnable(service, player.isPlaying, step + 1), 50L)
    }

    companion object {
        const val STEPS = 10
    }
}
