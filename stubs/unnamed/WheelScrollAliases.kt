// Stand-ins for Compose foundation's MouseWheelScrollingLogic under the names WaveformAnalyzer (a
// second copy of it) uses; they join the pieces of ScrollBehaviorBase.kt: the density (InputSettings),
// the velocity callback (InputCallbacks), the wheel delta (WheelDelta) and the per-axis velocity
// trackers (AxisTrackers), plus the base that queues, scrolls and flings (ScrollInputHandler).
package unnamed

typealias InputSettings = DensityScale

typealias InputCallbacks = Invokable2

typealias WheelDelta = ScrollDelta

typealias AxisTrackers = VelocityTrackers

val VelocityTrackers.horizontal: AxisVelocityTracker
    get() = xTracker

val VelocityTrackers.vertical: AxisVelocityTracker
    get() = yTracker

/** Two wheel deltas as one: offsets added, the later time, final if either is. */
fun ScrollDelta.merge(other: ScrollDelta): ScrollDelta = this + other

abstract class ScrollInputHandler(
    logic: ScrollController,
    density: InputSettings,
    onFling: InputCallbacks,
) : ScrollBehaviorBase(logic, onFling, density) {
    /** The ScrollingLogic the deltas scroll. */
    val logic: Any
        get() = scrollLogic

    val trackers: Any
        get() = velocityTracker

    /** The fling callback: a suspend (VelocityPair) -> Unit for this copy. */
    val onFling: Any
        get() = onVelocity

    /** True while a dispatched scroll runs. */
    var hasPendingWork: Boolean = false
        private set

    /** Whether the pointer event queued wheel deltas (or work is still pending). */
    abstract fun shouldRefresh(event: PointerEventData): Boolean

    /** Scrolls by a queued delta (and what queued up behind it), then flings with the tracked velocity. */
    abstract suspend fun updateBounds(s: ScrollController, delta: WheelDelta)

    /** Runs [block] as one user scroll of the logic's scrollable state. */
    suspend fun dispatch(block: suspend ScrollSession.() -> Unit) {
        val controller = scrollLogic as ScrollController
        hasPendingWork = true
        try {
            controller.scrollableState.scroll { consumer ->
                controller.scrollHandle = consumer
                ScrollSession(controller).block()
            }
        } finally {
            hasPendingWork = false
        }
    }

    /** Scrolls the session by a wheel delta, with the scrollable's direction applied (source: wheel). */
    fun ScrollSession.scrollBy(s: ScrollController, delta: WheelDelta): Long =
        scrollBy(s.signedOffset(delta.offset), WHEEL)

    fun velocityOf(x: Float, y: Float): VelocityPair = VelocityPair(x, y)

    private companion object {
        const val WHEEL = 3
    }
}
