package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a decay animation for velocities above 1 and returns the velocity that is left.
 */
class ScaleAnimationLambda(
    val velocity: Float,
    val fling: DecayFling,
    val scroll: ScrollConsumer,
) : suspend (CoroutineScope) -> Float {
    override suspend fun invoke(scope: CoroutineScope): Float {
        // A velocity of 1 or less in magnitude is returned as is, with no animation.
        if (Math.abs(velocity) > 1.0f) {
            val remaining = FloatBox()
            remaining.value = velocity
            val lastValue = FloatBox()

            // The animation starts at value 0 with the full velocity; the step updates remaining
            // as it goes.
            val state = AnimationStates.create(0.0f, velocity, 28)

            try {
                Animations.decay(
                    state,
                    fling.decaySpec,
                    false,
                    FlingStep(lastValue, scroll, remaining, fling),
                )
            } catch (e: CancellationException) {
                // A cancelled animation leaves its current velocity.
                remaining.value = (state.velocity() as Number).toFloat()
            }

            // After a normal end this is the value the step last stored.
            return remaining.value
        }

        return velocity
    }
}
