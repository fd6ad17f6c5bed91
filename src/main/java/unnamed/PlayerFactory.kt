/*
 * Assembles an extra player with the same two renderers as the main one, sharing a fresh platform
 * sink, for crossfade tails.
 */
package unnamed

import dev.bones.player.playback.PlaybackService

/**
 * Builds the second player a crossfade plays the outgoing track's tail on: the app's renderers, as
 * the service's player has, writing to a platform sink of its own; no queue of its own, repeat off.
 */
class PlayerFactory(private val service: PlaybackService, private val mainPlayer: Player) {
    fun create(): Player {
        val sink = PlatformAudioSink()
        // Both renderers get the same sink instance, so whichever one decodes writes to the same
        // output.
        val player = PlayerController(service, AlacAudioRenderer(null, null, sink, PlayerConfig(null)), MediaCodecAudioRenderer(sink))
        player.repeatMode = Player.REPEAT_MODE_OFF
        // The volume is copied once, so later changes on the main player do not follow.
        player.volume = mainPlayer.volume
        return player
    }
}
