// Stand-ins for the pieces of Compose foundation's AnchoredDraggableState.anchoredDrag that
// SuspendDispatchLambda (kinds 0 and 1) runs: DragTarget is the state (AnchoredDragTarget), the
// restartable(inputs, block) runner under two names (ObservingRunner.runObserved,
// RestartingRunner.runRestarting), its input readers (AnchorTargetReader: the anchors;
// DragTargetReader: the anchors with the drag target) and the step that runs the caller's drag body
// with the state's drag scope (DragStepLambda). No snapshot system: the inputs are read once when the
// runner starts and the body runs once with them.
package unnamed

typealias DragTarget = AnchoredDragTarget

/** The caller's anchored-drag body: an ActionDispatcher, an AnimateBlock or a targeted body (ai1). */
typealias DragAction = Any

typealias FloatValueState = FloatState

/** MutableFloatState.floatValue. */
fun FloatState.floatValue(): Float = getFloatValue()

object RestartingRunner {
    @JvmStatic
    suspend fun runRestarting(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
        block(inputs())
    }
}

object ObservingRunner {
    @JvmStatic
    suspend fun runObserved(inputs: () -> Any?, block: suspend (Any?) -> Unit) =
        RestartingRunner.runRestarting(inputs, block)
}

/** Kind 1: the anchors of the state. */
class AnchorTargetReader(@JvmField val target: AnchoredDragTarget, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target.anchors()
}

/** Kind 2: the anchors of the state with the value the drag heads to. */
class DragTargetReader(@JvmField val target: DragTarget, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Pair(target.anchors(), target.dragTarget.getValue())
}

/**
 * Runs the drag body with the state's drag scope: kind 3 with the anchors, kind 2 with the anchors
 * and the target value (the pair DragTargetReader gives).
 */
class DragStepLambda(
    @JvmField val action: DragAction,
    @JvmField val target: AnchoredDragTarget,
    @JvmField val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(inputs: Any?) {
        val scope = TargetDragScope(target)
        val anchors: DragAnchors
        val targetValue: Any?
        if (kind == 2) {
            val pair = inputs as Pair<*, *>
            anchors = pair.first as DragAnchors
            targetValue = pair.second
        } else {
            anchors = inputs as DragAnchors
            targetValue = null
        }
        when (val body = action) {
            is ActionDispatcher -> body(scope, anchors)
            is AnimateBlock -> body.run(scope, anchors)
            is ai1 -> body.n(scope, anchors, targetValue)
            else -> throw IllegalArgumentException("Unknown drag body $body")
        }
    }
}
