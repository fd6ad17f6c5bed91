/*
 * Performs one of five playback service actions picked by caseId. Case 0 waits for the restore job
 * and then reports success. Case 1 returns the restorer's result. Case 2 copies the
 * ignore-media-buttons setting into the "shower-receiver" preferences with a synchronous commit.
 * Case 3 updates the lock state, cancels any volume job when locking, posts a VolumeRunnable, and
 * launches case 2. Other values dispatch a StateEvent. The enabled argument is read only by case 3
 * and the default case.
 */
package unnamed

import androidx.media3.session.SessionResult
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class PlaybackServiceTask(
    private val service: PlaybackService,
    private val caseId: Byte
) {

    suspend fun run(enabled: Boolean = false): Any? {
        when (caseId.toInt()) {
            0 -> {
                val restorer = service.sessionRestorer
                restorer.restoreJob().join()
                return SessionResult(0)
            }

            1 -> {
                val restorer = service.sessionRestorer
                return restorer.restoredResult()
            }

            2 -> {
                val settings = service.settings
                val locked = settings.ignoreMediaButtonsFlow.first() as Boolean
                service.getSharedPreferences("shower-receiver", 0)
                    .edit()
                    .putBoolean("locked", locked)
                    .commit()
                return Unit
            }

            3 -> {
                service.lockState.value = enabled
                if (enabled) {
                    service.volumeJob?.cancel(null)
                    service.volumeJob = null
                    service.volumeStep = 0
                }
                // True only when locking and an existing player is playing.
                val playing = enabled && service.player?.isPlaying == true

                val handler = service.volumeHandler
                handler.post(VolumeRunnable(service, playing, 0))

                // A new task with case 2 is launched because this instance's caseId is fixed, so
                // the stored lock flag is refreshed after this change.
                service.scope.launch { PlaybackServiceTask(service, 2).run() }
                return Unit
            }

            else -> {
                val event = StateEvent(enabled)
                service.dispatch(event)
                return Unit
            }
        }
    }
}
