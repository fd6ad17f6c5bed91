// Stand-in for Compose foundation's scrolling logic (ScrollingLogic): the scrollable's orientation,
// direction and fling behavior, the mapping between an axis value and an Offset (packed in a long,
// x high, y low), and the scroll of the state it drives. Also named ScrollLogicHandle and r9
// (ScrollAliases.kt).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScrollController(
    @JvmField val orientation: Axis,
    @JvmField val reverseDirection: Boolean,
    @JvmField val scrollableState: ScrollableStateHandle,
    @JvmField val flingHandler: FlingHandler,
) {
    val resolvedFlingBehavior: FlingHandler
        get() = flingHandler

    /** The scroll scope of the state while a scroll runs (outerStateScope); scrolls nothing before. */
    @JvmField
    var scrollHandle: ScrollConsumer = ScrollConsumer { 0f }

    /** The value with the scrollable's direction applied (negated when reversed). */
    fun signed(value: Float): Float = if (reverseDirection) -value else value

    fun reverseIfNeeded(value: Float): Float = signed(value)

    fun reverseOffsetIfNeeded(offset: Long): Long =
        if (reverseDirection) PackedOffset.times(offset, -1f) else offset

    fun signedOffset(offset: Long): Long = reverseOffsetIfNeeded(offset)

    /** An axis value as an offset along the orientation. */
    fun toOffset(value: Float): Long =
        if (orientation == Axis.Horizontal) PackedOffset.pack(value, 0f) else PackedOffset.pack(0f, value)

    /** The component of an offset along the orientation. */
    fun toAxisValue(offset: Long): Float =
        if (orientation == Axis.Horizontal) PackedOffset.x(offset) else PackedOffset.y(offset)

    fun axisValue(offset: Long): Float = toAxisValue(offset)

    /** Scrolls the state by the offset's axis value through [scrollHandle]; returns the consumed offset. */
    fun performScroll(scrollHandle: ScrollConsumer, offset: Long, source: Int): Long =
        toOffset(scrollHandle.scrollBy(toAxisValue(offset)))

    /**
     * Runs [block] (session, continuation) as one scroll of the state: the block gets a
     * ScrollSession over it. Called with the caller's continuation; returns Unit or
     * COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    fun scroll(block: Invokable2, continuation: Any?): Any? {
        val run: suspend () -> Any? = {
            scrollableState.scroll { consumer ->
                scrollHandle = consumer
                val session = ScrollSession(this)
                suspendCoroutineUninterceptedOrReturn<Any?> { block(session, it) }
            }
            Unit
        }
        return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** Stand-in for Compose foundation's ScrollableState: what the scroll logic moves. */
interface ScrollableStateHandle {
    fun canScrollForward(): Boolean

    fun canScrollBackward(): Boolean

    /** Runs [block] with a consumer that scrolls this state by a delta and returns what it used. */
    suspend fun scroll(block: suspend (ScrollConsumer) -> Unit)
}

/** Stand-in for Compose foundation's ScrollScope: scrollBy(pixels) returns the pixels consumed. */
fun interface ScrollConsumer {
    fun scrollBy(pixels: Float): Float
}

/** Stand-in for Compose foundation's NestedScrollScope inside a scroll: scrolls by an offset. */
class ScrollSession(@JvmField val logic: ScrollController) {
    /**
     * The source is passed on to performScroll, which never reads it: this stub scrolls the state
     * directly, with no nested-scroll pre- or post-scroll and no overscroll. Compose's
     * ScrollingLogic first offers the delta to the nested-scroll parents with that source.
     */
    fun scrollBy(offset: Long, source: Int): Long = logic.performScroll(logic.scrollHandle, offset, source)
}

/**
 * The ScrollScope that a fling runs in: an axis delta, direction applied, scrolled through the
 * session as an offset of the given source; returns the consumed axis value.
 */
class AxisScrollScope(
    @JvmField val logic: ScrollController,
    @JvmField val session: ScrollSession,
    @JvmField val source: Byte,
) : ScrollConsumer {
    override fun scrollBy(pixels: Float): Float =
        logic.signed(logic.toAxisValue(session.scrollBy(logic.toOffset(logic.signed(pixels)), source.toInt())))
}

/** Stand-in for Compose foundation's FlingBehavior: performs a fling, returns the velocity left. */
interface FlingHandler {
    suspend fun fling(scope: ScrollConsumer, initialVelocity: Float): Float

    suspend fun ScrollConsumer.performFling(initialVelocity: Float): Float = fling(this, initialVelocity)
}

/** Stand-in for Compose UI unit's Velocity: pixels per second along x and y. */
data class VelocityPair(val x: Float, val y: Float)

/** A velocity that a fling reads and replaces with the velocity left. */
class VelocityHolder(@JvmField var value: VelocityPair)
