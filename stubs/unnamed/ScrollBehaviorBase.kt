// Stand-ins for the pieces of Compose foundation's mouse-wheel scrolling (MouseWheelScrollingLogic)
// that ViewFlingBehavior builds on: the base holding the scroll logic, the callback the fling
// velocity goes to, the density and the velocity trackers (ScrollBehaviorBase); the wheel delta
// (ScrollDelta); the platform's ViewConfiguration holder; the pointer event and its changes.
package unnamed

import android.view.ViewConfiguration

abstract class ScrollBehaviorBase(
    logic: ScrollController,
    onVelocity: Invokable2,
    density: DensityScale,
) {
    /** The ScrollingLogic the deltas scroll. */
    @JvmField
    var scrollLogic: Any = logic

    /** onScrollStopped: (VelocityValue, continuation) -> Unit or COROUTINE_SUSPENDED. */
    @JvmField
    var onVelocity: Any = onVelocity

    @JvmField
    var density: Any = density

    @JvmField
    val velocityTracker: Any = VelocityTrackers()

    /** What an event that queues no delta reports as consumed. */
    @JvmField
    var consumeByDefault: Boolean = false

    /** userScroll: runs [block] (session, continuation) as a user-input scroll of the logic. */
    fun runScroll(block: Invokable2, continuation: Any?): Any? =
        (scrollLogic as ScrollController).scroll(block, continuation)
}

/** The platform configuration a wheel scroll reads its scroll factors from. */
class ViewConfigurationProvider(@JvmField val viewConfiguration: ViewConfiguration)

/** A wheel scroll delta: an offset (packed, x high), its time and whether it applies at once. */
class ScrollDelta(@JvmField val offset: Long, @JvmField val timeMillis: Long, @JvmField val handled: Boolean) {
    /** The sum of two deltas: offsets added, the later time, applied at once if either is. */
    operator fun plus(other: ScrollDelta): ScrollDelta =
        ScrollDelta(PackedOffset.plus(offset, other.offset), Math.max(timeMillis, other.timeMillis), handled || other.handled)
}

/** Compose UI unit's Velocity, boxed: x and y in pixels per second packed in a long. */
class VelocityValue(@JvmField val packedValue: Long)

/** One velocity tracker per axis, fed with differential (delta) data. */
class VelocityTrackers {
    @JvmField
    val xTracker: AxisVelocityTracker = AxisVelocityTracker()

    @JvmField
    val yTracker: AxisVelocityTracker = AxisVelocityTracker()
}

/**
 * Stand-in for Compose UI's VelocityTracker1D with differential data points: the velocity is the
 * sum of the deltas of the last 100 ms over the time they span, in units per second.
 */
class AxisVelocityTracker {
    private val times = LongArray(HISTORY)
    private val values = FloatArray(HISTORY)
    private var index = -1
    private var count = 0

    fun addPosition(timeMillis: Long, delta: Float) {
        index = (index + 1) % HISTORY
        times[index] = timeMillis
        values[index] = delta
        if (count < HISTORY) count++
    }

    fun addSample(timeMillis: Long, delta: Float) = addPosition(timeMillis, delta)

    fun calculateVelocity(maximumVelocity: Float): Float {
        if (count < 2) return 0f
        val newest = times[index]
        var total = 0f
        var oldest = newest
        var used = 0
        for (i in 0 until count) {
            val at = (index - i + HISTORY) % HISTORY
            if (newest - times[at] > HORIZON_MILLIS) break
            // the oldest sample in the window only marks its start
            if (i > 0) total += values[(at + 1) % HISTORY]
            oldest = times[at]
            used++
        }
        if (used < 2 || newest == oldest) return 0f
        val velocity = total / (newest - oldest) * 1000f
        return velocity.coerceIn(-maximumVelocity, maximumVelocity)
    }

    fun velocity(maximumVelocity: Float): Float = calculateVelocity(maximumVelocity)

    fun resetTracking() {
        index = -1
        count = 0
    }

    private companion object {
        const val HISTORY = 20
        const val HORIZON_MILLIS = 100L
    }
}

/** Compose UI's PointerEvent: its changes and its type. */
class PointerEventData(@JvmField val changes: List<PointerChange>, @JvmField val type: Int)

/**
 * Compose UI's PointerInputChange: time, position and wheel scroll delta (packed offsets, x high),
 * whether the pointer is down, the pointer type, the samples batched into it, and its consumption.
 */
class PointerChange(
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
    @JvmField val scrollDelta: Long = 0L,
    @JvmField val pointerType: Int = 1,
    private val historical: List<PointerChange> = emptyList(),
) {
    var isConsumed: Boolean = false
        private set

    fun historicalSamples(): List<PointerChange> = historical

    fun consume() {
        isConsumed = true
    }
}

object FloatChecks {
    /** Whether a scroll delta is too small to move (NaN or under half a pixel). */
    @JvmStatic
    fun isNearZero(value: Float): Boolean = value.isNaN() || Math.abs(value) < 0.5f
}

typealias ContextHandle = Invokable2

typealias DensityHandle = DensityScale

typealias AnimationSpecHandle = MotionSpec

typealias AnimationFactory = AnimationStates

typealias OffsetBox = PackedOffset
