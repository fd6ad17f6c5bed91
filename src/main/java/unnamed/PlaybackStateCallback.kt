/*
 * Runs once a switch of the audio effects for bit-perfect output has finished. If the effects were
 * not applied, resume was requested and the controller still reports this position and resume flag
 * as current, the controller moves to PROCESSING for its own current request.
 */
package unnamed

import dev.bones.player.playback.PlaybackService

/**
 * Tells the bit-perfect controller how switching the effects went: when the effects could not be
 * bypassed for a still current request, bit-perfect output stops with PROCESSING.
 */
class PlaybackStateCallback(
    private val service: PlaybackService,
    private val controller: BitPerfectController,
    private val resume: Boolean,
    private val position: Long,
    private val applied: Boolean,
) : Runnable {
    override fun run() {
        // Once the service is destroyed, the controller's state is left untouched.
        if (service.destroyed) return
        // Failing any one of these three checks leaves the state alone, for example when applied
        // is true or resume is false.
        if (!applied && resume && controller.isCurrent(position, resume)) {
            controller.setState(ErrorCode.PROCESSING, controller.currentRequest)
        }
    }
}
