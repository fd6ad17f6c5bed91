/*
 * Waits for the second down of a double tap.
 */
package unnamed

/**
 * awaitSecondDown of the double-tap gesture: waits for the next down that comes at least the
 * double-tap minimum time after [firstDown], and returns it.
 */
class DragTracker(
    @JvmField val firstDown: PointerChange,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (PointerEventScope) -> PointerChange {
    override suspend fun invoke(scope: PointerEventScope): PointerChange {
        val pointerScope = scope as DensityPointerScope
        // For example, a first down at uptime 1000 and a double-tap minimum of 40 ms give a
        // threshold of 1040.
        val minUptime = firstDown.uptimeMillis + pointerScope.viewConfiguration.doubleTapMinTimeMillis
        var change: PointerChange
        // Every down before the threshold is discarded, and waiting continues; the first down at
        // or after the threshold is returned.
        do {
            change = PointerAwaits.awaitDrag(pointerScope, 3)
        } while (change.uptimeMillis < minUptime)
        return change
    }
}
