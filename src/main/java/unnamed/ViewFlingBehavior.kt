/*
 * Buffers scroll deltas from pointer events and turns them into scrolling and a fling.
 * onScrollEvent scales each delta and queues it in pendingDeltas when the state can scroll that
 * way. performFling merges whatever is queued with the delta it gets, feeds positions to the x and
 * y velocity trackers, runs a FlingLambda through runScroll and then hands a velocity to
 * onVelocity. flingWithDelay waits under a timeout for one more delta, and scrollBy scrolls by one
 * axis value. Offsets are Longs packing the x float bits in the high 32 bits and the y float bits
 * in the low 32 bits.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Turns scroll events of a pointer into queued scroll deltas and flings with the velocity
 * tracked from them.
 */
class ViewFlingBehavior(
    logic: ScrollLogicHandle,
    @JvmField val viewConfigurationProvider: ViewConfigurationProvider,
    context: ContextHandle,
    density: DensityHandle,
) : ScrollBehaviorBase(logic, context, density) {

    @JvmField
    var spec: AnimationSpecHandle? = null

    /** Scroll deltas that are waiting to be dispatched. */
    @JvmField
    val pendingDeltas: EventChannel = Channels.create(Int.MAX_VALUE, 6, null)

    /**
     * Turns the axis value into an offset, reversing it if the logic requires, and scrolls the
     * scope's logic by it. The amount performScroll reports is mapped back to an axis value
     * through the same reversal.
     */
    fun scrollBy(scope: ScrollingScopeHandle, delta: Float): Float {
        val logic = this.scrollLogic as ScrollLogicHandle
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val scopeLogic = scope.logic
        return logic.toAxisValue(
            logic.reverseOffsetIfNeeded(scopeLogic.performScroll(scopeLogic.scrollHandle, offset, 1))
        )
    }

    fun performFling(
        logic: ScrollLogicHandle,
        initialDelta: ScrollDelta,
        flingValue: Float,
        maxSpeed: Float,
        continuation: ContinuationFrame?,
    ): Any? {
        var currentLogic = logic
        var currentMaxSpeed = maxSpeed
        val trackers = this.velocityTracker as VelocityTrackers
        val frame: FlingFrame
        // A FlingFrame whose label carries the sign bit is being resumed, so the bit is cleared
        // and the frame reused. Otherwise a new frame wraps the caller's continuation.
        if (continuation is FlingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FlingFrame(this, continuation)
        }
        val result = frame.result
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val remaining: FloatValueRef
        // Label 0 starts the fling. Label 1 resumes after runScroll, with logic, remaining and
        // maxSpeed restored from the frame. Label 2 resumes after onVelocity and only returns
        // Unit.
        if (frame.label != 0) {
            if (frame.label != 1) {
                if (frame.label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            currentMaxSpeed = frame.maxSpeed
            remaining = frame.remaining
            currentLogic = frame.logic
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val deltaRef = ObjectRef()
            deltaRef.element = initialDelta
            // The packed offset is split into an x float and a y float, and each is added to its
            // tracker at the delta's time. Queued deltas drained here are tracked the same way and
            // merged into the starting delta.
            val time = initialDelta.timeMillis
            val offset = initialDelta.offset
            (trackers.xTracker as AxisVelocityTracker).addPosition(time, Float.fromBits((offset shr 32).toInt()))
            (trackers.yTracker as AxisVelocityTracker).addPosition(time, Float.fromBits((offset and 0xffffffffL).toInt()))
            val pending = drainPending(pendingDeltas)
            if (pending != null) {
                val pendingTime = pending.timeMillis
                val pendingOffset = pending.offset
                (trackers.xTracker as AxisVelocityTracker).addPosition(pendingTime, Float.fromBits((pendingOffset shr 32).toInt()))
                (trackers.yTracker as AxisVelocityTracker).addPosition(pendingTime, Float.fromBits((pendingOffset and 0xffffffffL).toInt()))
                deltaRef.element = (deltaRef.element as ScrollDelta).plus(pending)
            }
            remaining = FloatValueRef()
            // remaining is the merged offset along the scroll axis. A near-zero value ends the
            // call before any scroll runs.
            remaining.element = logic.toAxisValue(logic.reverseOffsetIfNeeded((deltaRef.element as ScrollDelta).offset))
            if (FloatChecks.isNearZero(remaining.element)) {
                return unit
            }
            // remaining, velocityRef and deltaRef are references shared with the FlingLambda, so
            // values it writes are visible after runScroll. That is also why remaining is kept in
            // the frame.
            val velocityRef = ObjectRef()
            velocityRef.element = AnimationFactory.create(0.0f, 0.0f, 30)
            val fling = FlingLambda(remaining, velocityRef, deltaRef, flingValue, this, maxSpeed, logic, null)
            frame.logic = logic
            frame.remaining = remaining
            frame.maxSpeed = maxSpeed
            frame.label = 1
            if (runScroll(fling, frame) === suspended) {
                return suspended
            }
        }
        var velocity = CommonFunctions.packFloats(
            (trackers.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (trackers.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        )
        // Only an exact packed 0L, both components +0.0, takes the fallback. Example: 250 left
        // with maxSpeed 10 gives min(2.5, 10) = 2.5 and an axis velocity of 2500 before reversal.
        // 2000 left gives min(20, 10) = 10, so 10000. The value goes on x for horizontal logic and
        // on y otherwise.
        if (velocity == 0L) {
            // no tracked velocity: derive one from the distance that is left
            val speed = Math.min(Math.abs(remaining.element) / 100.0f, currentMaxSpeed)
            val axisVelocity = currentLogic.reverseIfNeeded(Math.signum(remaining.element)) * speed * 1000.0f
            velocity = if (axisVelocity == 0.0f) {
                0L
            } else if (currentLogic.orientation == Axis.Horizontal) {
                CommonFunctions.packFloats(axisVelocity, 0.0f)
            } else {
                CommonFunctions.packFloats(0.0f, axisVelocity)
            }
        }
        val onVelocity = this.onVelocity as Invokable2
        val velocityValue = VelocityValue(velocity)
        // The frame's references are dropped before the last suspension, because step 2 needs only
        // the result.
        frame.logic = null
        frame.remaining = null
        frame.label = 2
        if (onVelocity.invoke(velocityValue, frame) !== suspended) {
            return unit
        }
        return suspended
    }

    /**
     * The scale per scroll unit comes from ViewConfiguration on SDK levels above 26 and is
     * density.toPx(64) otherwise. Both factors are negated.
     */
    fun onScrollEvent(event: PointerEventData): Boolean {
        val density = this.density as DensityHandle
        val viewConfiguration = viewConfigurationProvider.viewConfiguration as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        val verticalFactor = -(if (sdk > 26) viewConfiguration.scaledVerticalScrollFactor else density.toPx(64.0f))
        val horizontalFactor = -(if (sdk > 26) viewConfiguration.scaledHorizontalScrollFactor else density.toPx(64.0f))
        val changes = event.changes
        var total = OffsetBox(0L)
        val size = changes.size
        var moved = false
        var index = 0
        var sum = 0L
        // Sums every change's scrollDelta. sum is read at the top of each pass, so it holds the
        // final total when the loop breaks and stays 0 when there are no changes.
        while (true) {
            sum = total.packed
            if (index >= size) {
                break
            }
            val next = OffsetBox.plus(sum, (changes[index] as PointerChange).scrollDelta)
            total = OffsetBox(next)
            index++
        }
        // Example: y deltas of 1 and 1 sum to 2, and a vertical factor of -64 px gives y = -128. x
        // is scaled by the horizontal factor, and both are repacked.
        val x = Float.fromBits((sum shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((sum and 0xffffffffL).toInt()) * verticalFactor
        val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val logic = this.scrollLogic as ScrollLogicHandle
        // A zero axis value leaves moved false. A positive one needs canScrollForward and a
        // negative one canScrollBackward, so a delta the state cannot follow is not queued.
        val axis = logic.axisValue(logic.reverseOffsetIfNeeded(scaled))
        if (axis != 0.0f) {
            val state = logic.scrollableState
            moved = if (axis > 0.0f) state.canScrollForward() else state.canScrollBackward()
        }
        if (moved) {
            // The queued delta carries the last change's uptime and handled set to false. The
            // method returns true only if trySend did not report a failure.
            val delta = ScrollDelta(scaled, (CollectionFunctions.last(event.changes) as PointerChange).uptimeMillis, false)
            return pendingDeltas.trySend(delta) !is ChannelFailure
        }
        return consumeByDefault
    }

    companion object {
        /**
         * Waits up to [timeoutMillis] for the next queued delta and feeds it to the velocity
         * trackers; returns whether the delta moves along the scroll axis.
         */
        @JvmStatic
        fun flingWithDelay(
            behavior: ViewFlingBehavior,
            deltaRef: ObjectRef,
            remaining: FloatValueRef,
            logic: ScrollLogicHandle,
            velocityRef: ObjectRef,
            timeoutMillis: Long,
            continuation: ContinuationFrame?,
        ): Any? {
            // The frame's fields hold other values than their names: owner holds the behavior,
            // lastEmitted the delta reference, pendingState the remaining value, scope the logic
            // and collector the velocity reference. stateBits 1 means resuming after the timed
            // receive.
            val frame: FlingContinuation
            if (continuation is FlingContinuation && (continuation.stateBits and Int.MIN_VALUE) != 0) {
                continuation.stateBits = continuation.stateBits - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = FlingContinuation(continuation)
            }
            var result = frame.result
            var currentBehavior = behavior
            var currentDeltaRef = deltaRef
            val currentRemaining: FloatValueRef
            val currentLogic: ScrollLogicHandle
            val currentVelocityRef: ObjectRef
            if (frame.stateBits != 0) {
                if (frame.stateBits != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                currentVelocityRef = frame.collector
                currentLogic = frame.scope
                currentRemaining = frame.pendingState
                currentDeltaRef = frame.lastEmitted
                currentBehavior = frame.owner
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // A negative timeout returns false without waiting.
                if (timeoutMillis < 0L) {
                    return false
                }
                val receive = BehaviorLambda(behavior, null, 14)
                frame.owner = behavior
                frame.lastEmitted = deltaRef
                frame.pendingState = remaining
                frame.scope = logic
                frame.collector = velocityRef
                frame.stateBits = 1
                result = Timeouts.runWithTimeout(timeoutMillis, receive, frame)
                val suspended = COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
                currentRemaining = remaining
                currentLogic = logic
                currentVelocityRef = velocityRef
            }
            // A null result gives false. Otherwise the new delta replaces the reference's value
            // but keeps the old handled flag, and remaining becomes its axis value. The velocity
            // reference gets a fresh animation value, and the trackers record the position. The
            // result is true unless that axis value is near zero.
            val delta = result as ScrollDelta?
            val moved: Boolean
            if (delta != null) {
                val handled = (currentDeltaRef.element as ScrollDelta).handled
                val offset = delta.offset
                val time = delta.timeMillis
                currentDeltaRef.element = ScrollDelta(offset, time, handled)
                currentRemaining.element = currentLogic.axisValue(currentLogic.reverseOffsetIfNeeded(offset))
                currentVelocityRef.element = AnimationFactory.create(0.0f, 0.0f, 30)
                val trackers = currentBehavior.velocityTracker as VelocityTrackers
                val trackedTime = delta.timeMillis
                val trackedOffset = delta.offset
                (trackers.xTracker as AxisVelocityTracker).addPosition(trackedTime, Float.fromBits((trackedOffset shr 32).toInt()))
                (trackers.yTracker as AxisVelocityTracker).addPosition(trackedTime, Float.fromBits((trackedOffset and 0xffffffffL).toInt()))
                moved = !FloatChecks.isNearZero(currentRemaining.element)
            } else {
                moved = false
            }
            return moved
        }

        /** Takes every delta queued in [channel] and merges them into one, or null if none. */
        @JvmStatic
        fun drainPending(channel: EventChannel): ScrollDelta? {
            // The poll lambda is wrapped in a generator, and the loop reads deltas until the
            // iterator ends. With A, B and C queued the result is (A + B) + C; with none it is
            // null.
            val poll = ChannelPollLambda(channel, 0)
            var merged: ScrollDelta? = null
            val iterator = Sequences.iterator(GeneratorLambda(poll, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollDelta
                if (merged != null) {
                    next = merged.plus(next)
                }
                merged = next
            }
            return merged
        }
    }
}
