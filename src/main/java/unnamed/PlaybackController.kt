/*
 * Declares the player operations the seek gesture uses, plus a default step that records a hint
 * and then seeks.
 */
package unnamed

/**
 * What the double-tap seek gesture needs of the player: its position and duration (ms), and a
 * seek. applySeekHint shows the hint (a new run) and seeks to where it lands.
 */
interface PlaybackController {
    fun currentPosition(): Long

    val duration: Long

    fun seekTo(positionMs: Long)

    fun applySeekHint(counter: CounterState, state: StateHolder<HintResult?>, payload: HintSpec, expiry: Long) {
        // The counter rises first, so each hint carries a fresh run number. The seek follows the
        // state update.
        counter.set(counter.get() + 1L)
        state.value = HintResult(payload.direction, payload.travelMs, payload.expectedPosition, expiry, counter.get())
        seekTo(payload.expectedPosition)
    }
}
