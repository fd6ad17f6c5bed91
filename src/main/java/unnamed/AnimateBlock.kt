/*
 * Runs one fling in which every scroll step drags the anchored state to a new offset and reports
 * how far the offset actually moved.
 */
package unnamed

/**
 * The fling body of AnimatedLayout.animateTo, run inside the state's anchored drag: flings with the
 * node's resolved fling behavior over a scroll scope that drags the state's offset, and stores the
 * velocity left in [holder].
 */
class AnimateBlock(
    @JvmField val node: AnimatedLayout,
    @JvmField val holder: FloatHolder,
    @JvmField val velocity: Float,
    completion: Any?,
) {
    suspend fun run(scope: AnchoredDragScope, anchors: DragAnchors) {
        val state = node.flow2!!
        val consumer = ScrollConsumer { pixels ->
            val offset = state.offsetState.getFloatValue()
            val newOffset = AnchoredAnimations.newOffsetForDelta(state, pixels)
            scope.dragTo(newOffset, 0f)
            // Returns the distance actually moved, treating a NaN old offset as zero.
            newOffset - (if (offset.isNaN()) 0f else offset)
        }
        // Without a behavior on the node, a DecayFling is used.
        val behavior = node.currentColor ?: DecayFling()
        holder.value = behavior.fling(consumer, velocity)
    }
}
