/*
 * Two per-frame callbacks, taking a time in nanoseconds, that move an OffsetAnimator's offset
 * toward zero. AnimationStep removes an eased part of it each frame; FrameTask clears what is
 * left.
 */
package unnamed

/**
 * One frame of animateToZero: moves the animator's offset toward zero along its spec for the time
 * since its last frame (scaled by [previousValue], the duration scale; 0 ends at once), and hands
 * the change to [target].
 */
class AnimationStep(
    @JvmField val context: OffsetAnimator,
    @JvmField val previousValue: Float,
    @JvmField val target: AnimationTarget,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val animator = context
        // On the first frame the baseline is that frame's own time, so it advances by zero.
        if (animator.lastFrameTime == Long.MIN_VALUE) {
            animator.lastFrameTime = frameTimeNanos
        }
        val durationNanos = animator.animationSpec.durationMillis * 1_000_000L
        // Example: a 300 ms spec is 300,000,000 ns. A frame 150 ms after the last, with scale 1,
        // gives fraction 0.5, and the eased fraction of the current offset is removed.
        val playTime = if (previousValue == 0f) durationNanos else Math.round((frameTimeNanos - animator.lastFrameTime) / previousValue.toDouble())
        val fraction = if (durationNanos <= 0L) 1f else Math.min(1f, playTime.toFloat() / durationNanos)
        val start = animator.offset
        val newValue = start * (1f - Interpolation.DEFAULT.transform(fraction))
        val seconds = playTime / 1_000_000_000f
        // Velocity in offset units per second; zero when no time has passed.
        animator.animatedValue = AnimatedFloat(if (seconds > 0f) (newValue - start) / seconds else 0f)
        animator.lastFrameTime = frameTimeNanos
        animator.offset = newValue
        target.onFrame(start - newValue)
    }
}

/** The last frame of animateToZero: the offset snaps to zero and the change goes to [target]. */
class FrameTask(
    @JvmField val animator: OffsetAnimator,
    @JvmField val target: AnimationTarget,
    @JvmField val kind: Byte,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val delta = animator.offset
        animator.offset = 0f
        target.onFrame(delta)
    }
}
