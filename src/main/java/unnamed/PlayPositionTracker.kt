/*
 * Measures listened time as a stored base plus the stretch since a recorded clock reading. Each
 * getPosition adds the time since that reading, scaled by the stored speed and counted only while
 * playing. When the passed speed or playing state differs from the stored one, the stretch closes
 * at that moment and a new one begins.
 */
package unnamed

/**
 * How long an item has been listened to since the last reset, from a clock: elapsed time counts
 * while playing, scaled by the playback speed in effect.
 */
class PlayPositionTracker(private val clock: Computation) {
    private var baseMs = 0L
    private var sinceMs = 0L
    private var speed = 1f
    private var playing = false

    private fun now(): Long = (clock.compute() as Number).toLong()

    /** Starts counting from zero with the player's current speed and playing state. */
    fun reset(speed: Float, playing: Boolean) {
        baseMs = 0L
        sinceMs = now()
        this.speed = speed
        this.playing = playing
    }

    /** The listened time; a change of speed or playing state starts a new stretch. */
    fun getPosition(speed: Float, playing: Boolean): Long {
        val now = now()
        // Time since the last change uses the old speed. For example, after reset at clock 1000
        // with speed 1, a call at 4000 with speed 2 gives 3000, and a later call at 5000 gives
        // 3000 + 1000 × 2 = 5000.
        val position = baseMs + if (this.playing) ((now - sinceMs) * this.speed).toLong() else 0L
        if (speed != this.speed || playing != this.playing) {
            baseMs = position
            sinceMs = now
            this.speed = speed
            this.playing = playing
        }
        return position
    }

    companion object {
        /**
         * What leaving an item at this position means: 0 it was played to (near) its end, 1 it was
         * skipped early (under half and under 30 s), 2 it was listened to in part.
         */
        @JvmStatic
        fun classifyPosition(positionMs: Long, durationMs: Long): Int = when {
            // The 10 s end rule fires before the 90% rule on items under 100 s. For example, a 40
            // s item left at 20 s meets neither end rule (36 s threshold, 20 s left), is not under
            // half, and so counts as 2.
            durationMs > 0L && (positionMs >= durationMs * 9 / 10 || durationMs - positionMs <= 10_000L) -> 0
            positionMs < 30_000L && (durationMs <= 0L || positionMs < durationMs / 2) -> 1
            else -> 2
        }
    }
}
