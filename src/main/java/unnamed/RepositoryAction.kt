/*
 * Turns each drag event of an anchored layout into a new offset for its drag scope. It takes the
 * delta along the layout's axis and flips it for right-to-left horizontal drags.
 */
package unnamed

/**
 * The per-delta callback of an AnimatedLayout drag: moves the state's offset by the drag delta
 * along the node's orientation (reversed for a horizontal drag in right-to-left layouts), kept
 * within the anchors.
 */
class RepositoryAction(
    @JvmField val node: AnimatedLayout,
    @JvmField val scope: AnchoredDragScope,
    @JvmField val kind: Int,
) : OneArgFunction {
    override fun invoke(event: Any?): Any? {
        val delta = (event as DragDelta).delta
        // The packed offset holds both axes, and only the one the node moves along is used.
        val axisDelta = if (node.orientation == Axis.Horizontal) PackedOffset.x(delta) else PackedOffset.y(delta)
        val signed = if (node.isRtlHorizontal) -axisDelta else axisDelta
        // flow2 must be set before a drag starts, or this throws.
        scope.dragTo(AnchoredAnimations.newOffsetForDelta(node.flow2!!, signed), 0f)
        return Unit
    }
}
