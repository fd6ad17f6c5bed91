/*
 * Models the sleep timer target. The end-of-track case is a private singleton reached only through
 * END_OF_TRACK, so comparing with that field identifies it, and it prints as END_OF_TRACK.
 */
package unnamed

/** What the sleep timer waits for: a wall-clock time, or the end of the current track. */
sealed class SleepTimerMode {
    /** Fades out over the last 30 seconds and pauses at stopAt (ms since the epoch). */
    data class At(@JvmField val stopAt: Long) : SleepTimerMode()

    private object EndOfTrack : SleepTimerMode() {
        override fun toString() = "END_OF_TRACK"
    }

    companion object {
        /** Pauses when the current track ends. */
        @JvmField
        val END_OF_TRACK: SleepTimerMode = EndOfTrack
    }
}
