// Holder of Compose animation-core's suspend animate functions under a scrambled name, called as a state
// machine calls them (continuation last): e is animate(initialValue, targetValue, initialVelocity,
// animationSpec, block), run with Animations.tweenTo over the spec's duration (no frames are drawn).
package unnamed

import kotlin.coroutines.Continuation

object g22 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
        animationSpec: Any?,
        block: Any?,
        continuation: Continuation<*>
    ): Any? = SuspendCalls.run(continuation) {
        val onFrame = block as (Float, Float) -> Unit
        // Here any spec that is not a MotionSpec, springs included, runs as a 300 ms tween, while
        // Compose follows the spec itself.
        val duration = (animationSpec as? MotionSpec)?.durationMillis ?: 300
        Animations.tweenTo(FloatAnimationState(initialValue, initialVelocity), targetValue, duration) { frame ->
            onFrame(frame.value, frame.velocity)
            false
        }
        Unit
    }
}
