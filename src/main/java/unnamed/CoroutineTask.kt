/*
 * A suspend lambda running one of several service loops by kind; only kind 23 has a body, and any
 * other kind returns at once.
 */
package unnamed

import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Service-side coroutine bodies picked by [kind]. Kind 23: the progress job while playing, a
 * tick of the service every second until cancelled.
 */
class CoroutineTask(
    private val service: PlaybackService,
    private val player: Player,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            // Cancellation and the playing state are both checked before each tick, so the loop
            // ends within about a second of a pause; delay also throws when the job is cancelled.
            23 -> while (scope.isActive && player.isPlaying) {
                service.tick()
                delay(1000L)
            }
        }
    }
}
