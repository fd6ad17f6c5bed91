/*
 * Brings offset down to zero one frame at a time through the frame clock found in the coroutine
 * context, calling runner after each frame. isAnimating marks a run in progress, and an
 * overlapping call is reported as an illegal state. The finally block resets the frame time, the
 * animated value and the flag, whether the run ends normally or through an exception, so the next
 * call starts fresh.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class OffsetAnimator(factory: AnimationHost) {

    val animationSpec =
        factory.createSpec(PhysicsConstants.UI_TRANSITION_PHYSICS)

    var offset = 0f

    var lastFrameTime = Long.MIN_VALUE

    var animatedValue = ZERO_VALUE

    var isAnimating = false

    suspend fun animateToZero(
        target: AnimationTarget,
        runner: TaskRunner,
    ) {
        if (isAnimating) {
            StateChecks.reportIllegalState("animateToZero called while previous animation is running")
        }
        // This is the scale from the context's AnimationScaleKey element, or 1f without one. The
        // loop repeats while it is not 0f, so a 0f scale runs a single step.
        var previousValue =
            coroutineContext[AnimationScaleKey]
                ?.scale()
                ?: 1f
        isAnimating = true
        try {
            do {
                // An offset already within 0.01f of zero skips the stepping.
                if (abs(offset) < 0.01f) break
                val step =
                    AnimationStep(
                        context = this@OffsetAnimator,
                        previousValue = previousValue,
                        target = target,
                    )
                val continuation = step
                val context = coroutineContext
                BonesResources.frameClock(context).runStep(continuation)
                runner()
            } while (previousValue != 0f)
            // One more frame when the offset has not reached exactly zero.
            if (abs(offset) != 0f) {
                val context = coroutineContext
                BonesResources.frameClock(context).runStep(FrameTask(this@OffsetAnimator, target, 12.toByte()))
                runner()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            animatedValue = ZERO_VALUE
            isAnimating = false
        }
    }

    companion object {

        val ZERO_VALUE = AnimatedFloat(0f)
    }
}
