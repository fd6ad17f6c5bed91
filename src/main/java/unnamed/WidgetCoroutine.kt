package unnamed

import dev.bones.player.playback.PlaybackService
import dev.bones.player.widget.NowPlayingWidgetReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * Service-side coroutine bodies picked by [kind]. Kind 10: after a play/pause or metadata change,
 * the service re-reads the player state it mirrors for the now-playing views and updates the now-playing widget.
 */
class WidgetCoroutine(
    private val player: Player,
    private val service: PlaybackService,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> {
                service.refreshPlayerState(player)
                // The widget shows the current title (or its idle text) and the artist.
                val metadata = player.currentMediaItem?.mediaMetadata
                NowPlayingWidgetReceiver.NOW_PLAYING.update(
                    service,
                    ComposeContentLambda(service, metadata?.title?.toString(), metadata?.artist?.toString().orEmpty()),
                )
            }
        }
    }
}
