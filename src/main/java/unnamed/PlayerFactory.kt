package unnamed

import dev.bones.player.playback.PlaybackService

/**
 * Builds the second player a crossfade plays the outgoing track's tail on: same audio session,
 * no queue of its own, repeat off.
 */
class PlayerFactory(private val service: PlaybackService, private val mainPlayer: Player) {
    fun create(): Player {
        val player = PlayerController(service)
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.volume = mainPlayer.volume
        return player
    }
}
