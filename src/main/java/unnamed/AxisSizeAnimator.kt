/*
 * Flings along the controller's orientation axis, starting from the matching component of the
 * start velocity, then stores what the fling returns in that component of the held velocity pair.
 */
package unnamed

class AxisSizeAnimator(
    private val sharedState: ScrollController,
    private val targetRef: VelocityHolder,
    private val startValue: VelocityPair,
) {
    suspend operator fun invoke(scope: ScrollSession) {
        val flingScope = AxisScrollScope(sharedState, scope, 2.toByte())
        val flingHandler = sharedState.flingHandler
        val available = targetRef.value
        val initialVelocity = sharedState.signed(
            if (sharedState.orientation == Axis.Horizontal) startValue.x else startValue.y
        )

        val remaining = flingHandler.fling(flingScope, initialVelocity)

        val delta = sharedState.signed(remaining.toFloat())
        // Only the active axis component is replaced; the other component keeps its earlier value.
        targetRef.value =
            if (sharedState.orientation == Axis.Horizontal) available.copy(x = delta)
            else available.copy(y = delta)
    }
}
