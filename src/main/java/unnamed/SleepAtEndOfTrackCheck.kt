/*
 * Reads the shared sleep timer state on each call; the player passed in is never consulted.
 */
package unnamed

/** True while the sleep timer waits for the end of the current track, so no crossfade starts. */
class SleepAtEndOfTrackCheck(private val player: Player) {
    fun get(): Boolean = SleepTimerController.timerState.value == SleepTimerMode.END_OF_TRACK
}
