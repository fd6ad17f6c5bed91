/*
 * A suspend block whose work is chosen by kind, with first and second cast to the types that kind
 * expects. Kind 3 builds the share intent on the IO dispatcher and then starts it on Main. Kind 10
 * has the service refresh its player state, then pushes the current title and artist to the
 * now-playing widget. Any other kind does nothing.
 */
package unnamed

import android.content.Context
import dev.bones.player.playback.PlaybackService
import dev.bones.player.widget.NowPlayingWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies picked by [kind], with their two captured values. Kind 10 (the service's player
 * and the service): after a play/pause or metadata change, the service re-reads the player state it
 * mirrors for the now-playing views and updates the now-playing widget. Kind 3 (a context and a
 * crash report): shares the report.
 */
class WidgetCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            3 -> {
                // The report file and its send intent are made on IO (BonesSuspendLambda case 4), the
                // share sheet is started on the main thread (case 3).
                val context = first as Context
                // The intent returned by the IO step is the input of the Main step, and
                // withContext suspends until each step ends, so the two always run in this order.
                val intent = withContext(Dispatchers.IO, BonesSuspendLambda(context, second, null, 4.toByte()) as suspend CoroutineScope.() -> Any?)
                withContext(Dispatchers.Main, BonesSuspendLambda(context, intent, null, 3.toByte()) as suspend CoroutineScope.() -> Any?)
            }
            10 -> {
                // These casts throw if the two values were captured in the other order.
                val player = first as Player
                val service = second as PlaybackService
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
