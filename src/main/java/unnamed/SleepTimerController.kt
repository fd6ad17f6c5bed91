package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SleepTimerController(
    val player: PlayerController,
    scope: CoroutineScope,
    val volumeControl: VolumeSink
) {
    val scope: CoroutineScope = scope
    var timerJob: Job? = null

    // When set, the volume stays at full level instead of fading.
    var fadingOut = false

    fun cancelSleepTimer() {
        timerJob?.cancel(null)
        timerJob = null

        if (player.pauseAtEndOfMediaItems) {
            player.pauseAtEndOfMediaItems = false
        }

        // Volume goes back to full whatever fade level was reached.
        volumeControl.setVolume(1.0f)
        timerStateFlow.value = NoSleepTimer
    }

    companion object {
        val sleepTimerAction = SessionCommand(
            "dev.bones.player.SLEEP_TIMER",
            Bundle.EMPTY
        )
        val timerStateFlow: MutableStateFlow<SleepTimerMode> = MutableStateFlow(NoSleepTimer)
        @JvmField val timerState: StateFlow<SleepTimerMode> = timerStateFlow

    }

    /**
     * Starts the timer, replacing a running one: a time fades out and pauses at stopAt, the end of
     * track mode lets the player pause when the current item ends.
     */
    fun startSleepTimer(mode: SleepTimerMode) {
        cancelSleepTimer()
        when (mode) {
            is SleepTimerMode.At -> timerJob = scope.launch { runSleepTimer(mode.stopAt) }
            NoSleepTimer -> return
            else -> player.pauseAtEndOfMediaItems = true
        }
        timerStateFlow.value = mode
    }

    suspend fun runSleepTimer(stopAt: Long) {
        val fadeDuration = 30000L
        val sleepAt = stopAt - fadeDuration

        // Wait until the fade-out window begins.
        val waitForFade = sleepAt - System.currentTimeMillis()
        // If the stop time is less than 30 seconds away, fading starts right away instead of
        // waiting a negative time.
        delay(if (waitForFade < 0L) 0L else waitForFade)

        while (true) {
            val now = System.currentTimeMillis()
            val remaining = stopAt - now
            if (remaining <= 0L) break

            // Volume goes down linearly over the last 30 seconds: with 15000 ms left it is 15000 /
            // 30000 = 0.5.
            val volume = if (fadingOut) 1f else (remaining / fadeDuration.toFloat()).coerceIn(0f, 1f)
            volumeControl.setVolume(volume)

            delay(250L)
        }

        player.playWhenReady = false
        // Cleared before cancelling so the cancel step does not cancel the job that is still
        // running this code.
        timerJob = null
        cancelSleepTimer()
    }
}
