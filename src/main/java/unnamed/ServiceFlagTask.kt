/*
 * Runs one piece of volume work on the playback service: kind 1 starts a fade-in, and any other
 * kind resets the service's volume step to 0.
 */
package unnamed

import dev.bones.player.playback.PlaybackService

/** Volume work posted to the service's volume handler; kind 1 starts the fade-in when flag is set. */
class ServiceFlagTask(
    private val service: PlaybackService,
    private val flag: Boolean,
    private val kind: Byte,
) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            // When the flag is false, kind 1 does nothing.
            1 -> if (flag) VolumeRunnable(service, true, 0).run()
            else -> service.volumeStep = 0
        }
    }
}
