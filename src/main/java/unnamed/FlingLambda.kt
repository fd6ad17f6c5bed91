/*
 * Runs the user-scroll phase of a fling as a loop. Each pass tweens the animation state towards
 * remaining and applies every frame's step through behavior.scrollBy. Deltas queued meanwhile are
 * merged into deltaRef, which moves the target, and may trigger another pass. When nothing is
 * queued, flingWithDelay waits up to PROGRESS_TIMEOUT_MILLIS for more input and reports whether to
 * continue. remaining, velocityRef and deltaRef are shared with the behavior and updated in place.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive

/**
 * The user scroll of ViewFlingBehavior.performFling: animates the scroll towards the remaining
 * distance at [speed] px/ms (at once when the delta applies immediately or is under [threshold]),
 * merges deltas queued meanwhile into the target, and after each animation waits briefly for the
 * next delta before the scroll ends. Invoked as (session, continuation).
 */
class FlingLambda(
    @JvmField val remaining: FloatValueRef,
    @JvmField val velocityRef: ObjectRef,
    @JvmField val deltaRef: ObjectRef,
    @JvmField val threshold: Float,
    @JvmField val behavior: ViewFlingBehavior,
    @JvmField val speed: Float,
    @JvmField val logic: ScrollController,
    completion: Any?,
) : Invokable2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(session: Any?, continuation: Any?): Any? {
        // Wrapping run in a suspend block lets it start on the caller's continuation.
        val block: suspend () -> Any? = {
            run(session as ScrollSession)
            Unit
        }
        // Runs the block directly on the calling thread and returns its result, or the suspension
        // marker when it suspends.
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun run(session: ScrollSession) {
        // The loop runs at least once and repeats while a merged delta leaves distance to cover or
        // the wait reports new movement.
        var requiredAnimation = true
        var lastValue = 0f
        while (requiredAnimation) {
            // Throws CancellationException as soon as the scroll is cancelled, before another pass
            // starts.
            coroutineContext.ensureActive()
            requiredAnimation = false
            val state = velocityRef.element as FloatAnimationState
            val target = remaining.element
            // The scroll is immediate when the delta was already handled or the target is within
            // threshold of what has been applied.
            val immediate = (deltaRef.element as ScrollDelta).handled || Math.abs(target - lastValue) < threshold
            // For example, target 300, state value 0 and speed 2 give 150 ms, capped at 100. With
            // speed 5 the result is 60 ms.
            val duration = if (immediate) 0 else Math.min(Math.round(Math.abs(target - state.value) / speed), MAX_ANIMATION_MILLIS)
            // The block returns stop; returning true ends this tween early.
            Animations.tweenTo(state, target, duration) { frame ->
                var stop = false
                // Frame values are absolute, so the step is the difference from the last applied
                // position.
                val delta = frame.value - lastValue
                if (!FloatChecks.isNearZero(delta)) {
                    val consumed = behavior.scrollBy(session, delta)
                    // an edge that did not take the delta ends the scroll
                    if (!FloatChecks.isNearZero(delta - consumed)) {
                        stop = true
                    }
                    // lastValue advances only for steps that were actually passed to scrollBy.
                    lastValue += delta
                }
                if (!stop) {
                    // Each merged delta also feeds the x and y velocity trackers with its time and
                    // position.
                    val next = ViewFlingBehavior.drainPending(behavior.pendingDeltas)
                    if (next != null) {
                        val trackers = behavior.velocityTracker as VelocityTrackers
                        trackers.xTracker.addPosition(next.timeMillis, PackedOffset.x(next.offset))
                        trackers.yTracker.addPosition(next.timeMillis, PackedOffset.y(next.offset))
                        val merged = (deltaRef.element as ScrollDelta).plus(next)
                        deltaRef.element = merged
                        // The new target is the merged offset, reversed when the logic requires it
                        // and projected onto the scroll axis.
                        remaining.element = logic.toAxisValue(logic.reverseOffsetIfNeeded(merged.offset))
                        // Another pass runs only when the new target differs from the applied
                        // position; the current tween stops either way.
                        requiredAnimation = !FloatChecks.isNearZero(remaining.element - lastValue)
                        stop = true
                    }
                }
                stop
            }
            if (!requiredAnimation) {
                val moved = suspendCoroutineUninterceptedOrReturn<Any?> {
                    // The continuation is wrapped in PassFrame, and the Boolean result decides
                    // whether another pass runs.
                    ViewFlingBehavior.flingWithDelay(behavior, deltaRef, remaining, logic, velocityRef, PROGRESS_TIMEOUT_MILLIS, PassFrame(it))
                }
                requiredAnimation = moved as Boolean
                // a new delta restarts from a fresh animation at 0
                lastValue = 0f
            }
        }
    }

    private companion object {
        /**
         * MAX_ANIMATION_MILLIS caps a single tween's duration, and PROGRESS_TIMEOUT_MILLIS is how
         * long flingWithDelay waits for further input.
         */
        const val MAX_ANIMATION_MILLIS = 100
        const val PROGRESS_TIMEOUT_MILLIS = 50L
    }
}
