/*
 * Holds the seek-hint data classes and the step arithmetic that feeds them. stepSeekTarget turns a
 * position and a signed step into a clamped target. HintSpec carries one seek, and HintResult adds
 * the tap position and a run counter.
 */
package unnamed

/** A seek the double-tap gesture asks for: its side, how far from the anchor, and where it lands. */
data class HintSpec(
    val direction: SeekDirection,
    val travelMs: Long,
    val expectedPosition: Long,
)

/**
 * The seek hint on screen: the seek, the tap position it shows at (packed offset) and the run
 * number, which changes to restart the hint's animation.
 */
data class HintResult(
    val direction: SeekDirection,
    val travelMs: Long,
    val expectedPosition: Long,
    val position: Long,
    val run: Long,
)

/**
 * The seek target one step of [stepMs] from this position, kept within 0 and [durationMs] (when
 * known); null when the step cannot move.
 */
fun Long.stepSeekTarget(stepMs: Long, durationMs: Long): Long? {
    /**
     * Clamps below first: at 3000, a step of -5000 gives -2000, which becomes 0.
     */
    var target = Math.max(0L, this + stepMs)
    /**
     * A duration of 0 or less counts as unknown, so there is no upper bound; at 9000, a step of
     * 5000 with duration 10000 lands on 10000.
     */
    if (durationMs > 0L) {
        target = Math.min(target, durationMs)
    }
    /**
     * Null when clamping left the position where it was, as when stepping back from 0 or forward
     * from the end.
     */
    return if (target == this) null else target
}
