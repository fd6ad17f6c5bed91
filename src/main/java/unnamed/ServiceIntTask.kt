/*
 * Forwards an integer to the playback service: kind 3 passes it on as the new audio session id,
 * and any other kind does nothing.
 */
package unnamed

import dev.bones.player.playback.PlaybackService

/** Effects work posted to the service's effects handler; kind 3 moves the effects to a new audio session. */
class ServiceIntTask(
    private val service: PlaybackService,
    private val value: Int,
    private val kind: Byte,
) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            3 -> service.onAudioSessionChanged(value)
        }
    }
}
