package unnamed

import android.os.Bundle

class SleepTimerController(
    val player: n71,
    scope: mj0,
    val volumeControl: jf3
) {
    val scope: xk0 = scope
    var timerJob: nf4? = null

    // When set, the volume stays at full level instead of fading.
    var fadingOut = false

    fun cancelSleepTimer() {
        timerJob?.g(null)
        timerJob = null

        player.P0()

        if (player.O) {
            player.O = false
            player.l.p.b(23, 0, 0).b()
        }

        // Volume goes back to full whatever fade level was reached.
        volumeControl.b(1.0f)
        timerStateFlow.j(null, NoSleepTimer)
    }

    companion object {
        val sleepTimerAction = n64(
            "dev.bones.player.SLEEP_TIMER",
            Bundle.EMPTY
        )
        val timerStateFlow: dg4 = eg4.a(NoSleepTimer)
        val timerState: dg4 = timerStateFlow

    }

    suspend fun runSleepTimer(stopAt: Long) {
        val fadeDuration = 30000L
        val sleepAt = stopAt - fadeDuration

        // Wait until the fade-out window begins.
        val waitForFade = sleepAt - System.currentTimeMillis()
        // If the stop time is less than 30 seconds away, fading starts right away instead of
        // waiting a negative time.
        mu.t(if (waitForFade < 0L) 0L else waitForFade)

        while (true) {
            val now = System.currentTimeMillis()
            val remaining = stopAt - now
            if (remaining <= 0L) break

            // Volume goes down linearly over the last 30 seconds: with 15000 ms left it is 15000 /
            // 30000 = 0.5.
            val volume = if (fadingOut) 1f else x32.t(remaining / fadeDuration.toFloat(), 0f, 1f)
            volumeControl.b(volume)

            mu.t(250L)
        }

        player.m(false)
        // Cleared before cancelling so the cancel step does not cancel the job that is still
        // running this code.
        timerJob = null
        cancelSleepTimer()
    }
}
