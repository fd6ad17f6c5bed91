// Stand-in for Compose foundation's DefaultFlingBehavior and the frame callback of its decay.
package unnamed

import kotlinx.coroutines.coroutineScope

/** A fling decays with [decaySpec]; ScaleAnimationLambda runs it. */
class DecayFling(@JvmField val decaySpec: DecaySpec = DecaySpec()) : FlingHandler {
    /**
     * The default spec is an exponential decay, while Compose's default fling behaviour decays
     * along the Android spline.
     */
    override suspend fun fling(scope: ScrollConsumer, initialVelocity: Float): Float =
        coroutineScope { ScaleAnimationLambda(initialVelocity, this@DecayFling, scope).invoke(this) }
}

/**
 * The frame callback of DefaultFlingBehavior's decay: scrolls by the change of value since the
 * last frame, records the velocity left, and stops the decay when the scroll did not take the
 * delta (an edge was hit).
 */
class FlingStep(
    @JvmField val lastValue: FloatBox,
    @JvmField val scroll: ScrollConsumer,
    @JvmField val remaining: FloatBox,
    @JvmField val fling: DecayFling,
) : (AnimationFrameScope) -> Unit {
    override fun invoke(frame: AnimationFrameScope) {
        val delta = frame.value - lastValue.value
        val consumed = scroll.scrollBy(delta)
        lastValue.value = frame.value
        remaining.value = frame.velocity
        if (Math.abs(delta - consumed) > 0.5f) {
            frame.cancelAnimation()
        }
    }
}
