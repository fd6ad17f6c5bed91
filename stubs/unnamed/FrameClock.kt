// Stand-ins for Compose runtime's MonotonicFrameClock (withFrameNanos: runStep), Compose UI's
// MotionDurationScale (AnimationScale, found in the coroutine context by AnimationScaleKey), and
// the spec factory and spring constants an animation is built from (AnimationHost,
// PhysicsConstants). No frames are drawn: without a clock in the context, frames come one after the
// other on a 16 ms clock.
package unnamed

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {
    /** Runs [onFrame] with the time of the next frame in nanoseconds and returns its result. */
    suspend fun <R> runStep(onFrame: (Long) -> R): R

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}

/** A clock whose frames follow each other 16 ms apart with no wait. */
class SteppingFrameClock : FrameClock {
    private var frameTimeNanos = 0L

    override suspend fun <R> runStep(onFrame: (Long) -> R): R {
        frameTimeNanos += 16_000_000L
        return onFrame(frameTimeNanos)
    }
}

interface AnimationScale : CoroutineContext.Element {
    /** The factor animation durations are scaled by; 0 ends animations at once. */
    fun scale(): Float

    override val key: CoroutineContext.Key<*>
        get() = AnimationScaleKey
}

object AnimationScaleKey : CoroutineContext.Key<AnimationScale>

/** Damping ratio and stiffness of a spring. */
class PhysicsConstants(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) {
    companion object {
        /** The spring of UI transitions (no bounce, medium-low stiffness). */
        @JvmField
        val UI_TRANSITION_PHYSICS = PhysicsConstants(1f, 400f)
    }
}

/** Makes the animation spec for a spring's constants. */
fun interface AnimationHost {
    fun createSpec(constants: PhysicsConstants): MotionSpec

    companion object {
        /** A spring settles in about 4 / sqrt(stiffness) seconds. */
        @JvmField
        val DEFAULT = AnimationHost { constants ->
            MotionSpec(Math.round(4000.0 / Math.sqrt(constants.stiffness.toDouble())).toInt())
        }
    }
}

/**
 * With no clock in the context, this gives a new stepping clock rather than throwing as Compose's
 * monotonicFrameClock does, and each call starts a fresh clock whose first frame is again at 16
 * ms.
 */
object BonesResources {
    /** The frame clock of [context], or a stepping clock when it has none. */
    @JvmStatic
    fun frameClock(context: CoroutineContext): FrameClock = context[FrameClock] ?: SteppingFrameClock()
}
