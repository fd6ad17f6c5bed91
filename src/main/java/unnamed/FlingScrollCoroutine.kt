/*
 * Runs a fling on scrollState's resolved fling behavior, starting at initialVelocity, and stores
 * the value the fling returns in the shared FloatRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FlingScrollCoroutine(
    private val scrollState: r9,
    private val animationState: Ref.FloatRef,
    private val initialVelocity: Float
) {

    suspend operator fun invoke(scope: aa, anchors: hq0) {
        val scrollOp = o9(scrollState, scope, 0)
        val flingBehavior = scrollState.resolvedFlingBehavior
        animationState.element = with(flingBehavior) { scrollOp.performFling(initialVelocity) }
    }
}
