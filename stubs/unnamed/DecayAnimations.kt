// Stand-in for the Compose animation pieces that DefaultFlingBehavior's fling uses
// (FloatExponentialDecaySpec, AnimationState, animateDecay and its frame scope, a tween's frames).
// No frames are drawn: a decay runs its frames one after the other on a 16 ms frame clock.
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/** FloatExponentialDecaySpec: value and velocity of an exponential decay (velocities in px/s). */
class DecaySpec(frictionMultiplier: Float = 1f, absVelocityThreshold: Float = 0.1f) {
    private val friction = -4.2f * frictionMultiplier
    private val threshold = Math.max(1e-7f, Math.abs(absVelocityThreshold))

    fun valueAt(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val seconds = playTimeNanos / 1_000_000_000f
        return initialValue - initialVelocity / friction + initialVelocity / friction * Math.exp((friction * seconds).toDouble()).toFloat()
    }

    fun velocityAt(playTimeNanos: Long, initialVelocity: Float): Float {
        val seconds = playTimeNanos / 1_000_000_000f
        return initialVelocity * Math.exp((seconds * friction).toDouble()).toFloat()
    }

    fun durationNanos(initialVelocity: Float): Long {
        if (Math.abs(initialVelocity) <= threshold) return 0L
        return (1000f * Math.log((threshold / Math.abs(initialVelocity)).toDouble()).toFloat() / friction * 1_000_000f).toLong()
    }

    fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        if (Math.abs(initialVelocity) <= threshold) return initialValue
        val duration = Math.log((threshold / Math.abs(initialVelocity)).toDouble()).toFloat() / friction
        return initialValue - initialVelocity / friction + initialVelocity / friction * Math.exp((friction * duration).toDouble()).toFloat()
    }
}

/** A float box that a lambda writes and its caller reads back. */
class FloatBox {
    @JvmField
    var value: Float = 0f
}

/** AnimationState<Float>: the value and velocity an animation left, and whether it runs. */
class FloatAnimationState(@JvmField var value: Float, @JvmField var velocityValue: Float) {
    @JvmField
    var isRunning: Boolean = false

    @JvmField
    var lastFrameTimeNanos: Long = Long.MIN_VALUE

    fun velocity(): Float = velocityValue
}

/** AnimationState's factory: AnimationState(initialValue, initialVelocity) (mask: defaults used). */
object AnimationStates {
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, mask: Int): FloatAnimationState =
        FloatAnimationState(initialValue, initialVelocity)
}

/** The scope a frame callback gets: the frame's value and velocity, and cancelAnimation. */
class AnimationFrameScope(@JvmField var value: Float, @JvmField var velocity: Float, @JvmField var playTimeNanos: Long) {
    @JvmField
    var cancelled: Boolean = false

    fun cancelAnimation() {
        cancelled = true
    }
}

object Animations {
    const val FRAME_NANOS = 16_000_000L

    /**
     * animateDecay: runs [state] from its value and velocity along [spec], calling [block] each
     * frame, until the decay ends or the block cancels it. [sequential] keeps the state's last
     * frame time as the start.
     */
    @JvmStatic
    suspend fun decay(state: FloatAnimationState, spec: DecaySpec, sequential: Boolean, block: (AnimationFrameScope) -> Unit) {
        // sequential is never read, so play time always starts at 0, while animateDecay with
        // sequentialAnimation true goes on from the state's last frame time.
        val start = state.value
        val startVelocity = state.velocityValue
        val duration = spec.durationNanos(startVelocity)
        val frame = AnimationFrameScope(start, startVelocity, 0L)
        state.isRunning = true
        try {
            var time = 0L
            while (true) {
                // ensureActive only checks for cancellation and never suspends, so a whole decay
                // runs without yielding the thread, unlike animateDecay, which suspends for each
                // frame.
                coroutineContext.ensureActive()
                time = Math.min(time + FRAME_NANOS, duration)
                frame.playTimeNanos = time
                frame.value = if (time >= duration) spec.targetValue(start, startVelocity) else spec.valueAt(time, start, startVelocity)
                frame.velocity = if (time >= duration) 0f else spec.velocityAt(time, startVelocity)
                state.value = frame.value
                state.velocityValue = frame.velocity
                state.lastFrameTimeNanos = time
                block(frame)
                if (frame.cancelled || time >= duration) break
            }
        } finally {
            state.isRunning = false
        }
    }

    /**
     * animateTo with a linear tween of [durationMillis] (no start delay): moves [state] to
     * [target], calling [block] each frame; the block returns true to stop early.
     */
    @JvmStatic
    suspend fun tweenTo(state: FloatAnimationState, target: Float, durationMillis: Int, block: (AnimationFrameScope) -> Boolean) {
        val start = state.value
        val durationNanos = Math.max(0L, durationMillis * 1_000_000L)
        val frame = AnimationFrameScope(start, 0f, 0L)
        state.isRunning = true
        try {
            var time = 0L
            while (true) {
                coroutineContext.ensureActive()
                time = Math.min(time + FRAME_NANOS, durationNanos)
                val fraction = if (durationNanos == 0L) 1f else time.toFloat() / durationNanos
                frame.playTimeNanos = time
                frame.value = start + (target - start) * fraction
                frame.velocity = if (durationNanos == 0L) 0f else (target - start) * 1_000_000_000f / durationNanos
                state.value = frame.value
                state.velocityValue = frame.velocity
                state.lastFrameTimeNanos = time
                if (block(frame) || frame.cancelled || time >= durationNanos) break
            }
        } finally {
            state.isRunning = false
        }
    }
}
