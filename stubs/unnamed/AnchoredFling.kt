// Stand-ins for Compose foundation's anchored-draggable pieces: AnchoredDragScope (dragTo),
// AnchoredDraggableDefaults (DragDefaults), the snap fling behavior of anchoredDraggableFlingBehavior
// (BehaviorSpec, with its layout info provider ThresholdBlock and velocity threshold DensityBlock)
// and the animateTo of AnchoredDraggableState (AnchoredAnimations). No frames are drawn: a snap runs
// its frames one after the other (Animations.tweenTo).
package unnamed

/** AnchoredDragScope: moves the state's offset, recording the last known velocity. */
interface AnchoredDragScope {
    fun dragTo(newOffset: Float, lastKnownVelocity: Float)
}

/** The drag scope of an AnchoredDraggableState: writes its offset and velocity states. */
class TargetDragScope(@JvmField val state: AnchoredDragTarget) : AnchoredDragScope {
    override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
        state.offsetState.setFloatValue(newOffset)
        state.velocityState.setFloatValue(lastKnownVelocity)
    }
}

object AnchoredAnimations {
    /** The lowest and highest anchor positions, NaN without anchors. */
    @JvmStatic
    fun bounds(anchors: DragAnchors): FloatArray {
        var min = Float.NaN
        var max = Float.NaN
        for (position in anchors.positions.values) {
            if (min.isNaN() || position < min) min = position
            if (max.isNaN() || position > max) max = position
        }
        return floatArrayOf(min, max)
    }

    /** AnchoredDraggableState.newOffsetForDelta: the offset moved by delta, kept within the anchors. */
    @JvmStatic
    fun newOffsetForDelta(state: AnchoredDragTarget, delta: Float): Float {
        val offset = state.offsetState.getFloatValue()
        val moved = (if (offset.isNaN()) 0f else offset) + delta
        val bounds = bounds(state.anchors())
        if (bounds[0].isNaN()) return moved
        return moved.coerceIn(bounds[0], bounds[1])
    }

    /**
     * AnchoredDraggableState's animateTo inside anchoredDrag: animates the offset from where it is
     * to the position of [latestTarget] with the spec [host] makes, starting with [velocity].
     */
    @JvmStatic
    suspend fun animateTo(
        state: AnchoredDragTarget,
        velocity: Float,
        scope: AnchoredDragScope,
        anchors: DragAnchors,
        latestTarget: Any?,
        host: AnimationHost,
    ) {
        val targetOffset = anchors.positionOf(latestTarget)
        if (targetOffset.isNaN()) return
        val offset = state.offsetState.getFloatValue()
        val animation = FloatAnimationState(if (offset.isNaN()) 0f else offset, velocity)
        val spec = host.createSpec(PhysicsConstants.UI_TRANSITION_PHYSICS)
        Animations.tweenTo(animation, targetOffset, spec.durationMillis) { frame ->
            scope.dragTo(frame.value, frame.velocity)
            false
        }
    }

    /**
     * computeTarget of DraggableAnchors: the anchor to settle on from [offset] with [velocity]; a
     * velocity past the threshold goes to the next anchor that way, a slower one only once the
     * positional threshold of the distance between the neighbours is passed.
     */
    @JvmStatic
    fun computeTarget(anchors: DragAnchors, offset: Float, velocity: Float, positionalThreshold: (Float) -> Float, velocityThreshold: () -> Float): Any? {
        val isMoving = Math.abs(velocity) > 0f
        val forward = isMoving && velocity > 0f
        if (!isMoving) return anchors.closest(offset)
        if (Math.abs(velocity) >= Math.abs(velocityThreshold())) return anchors.closestAnchor(offset, forward)
        val left = anchors.closestAnchor(offset, false)
        val right = anchors.closestAnchor(offset, true)
        val leftPosition = anchors.positionOf(left)
        val rightPosition = anchors.positionOf(right)
        val relativeThreshold = Math.abs(positionalThreshold(Math.abs(leftPosition - rightPosition)))
        val fromStart = if (forward) leftPosition else rightPosition
        val passed = Math.abs(fromStart - offset) >= relativeThreshold
        return if (passed == forward) right else left
    }
}

/** AnchoredDraggableDefaults: the snap animation spec and the positional threshold (half way). */
object DragDefaults {
    @JvmField
    val defaultSpec: MotionSpec = MotionSpec()

    @JvmField
    val defaultThreshold: (Float) -> Float = { totalDistance -> totalDistance * 0.5f }
}

/** The velocity threshold of an anchored fling: 125 dp per second in pixels of [density]. */
class DensityBlock(@JvmField val density: DensityScale, @JvmField val kind: Int) : () -> Float {
    override fun invoke(): Float = density.toPx(125f)
}

/**
 * AnchoredDraggableLayoutInfoProvider: how far a fling from the state's offset must move to
 * settle on the anchor that computeTarget picks.
 */
class ThresholdBlock(
    @JvmField val state: AnchoredDragTarget?,
    @JvmField val positionalThreshold: (Float) -> Float,
    @JvmField val velocityThreshold: () -> Float,
    @JvmField val kind: Int,
) {
    fun snapOffset(velocity: Float): Float {
        val target = state ?: return 0f
        val offset = target.offsetState.getFloatValue()
        check(!offset.isNaN()) { "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?" }
        val anchors = target.anchors()
        val settle = AnchoredAnimations.computeTarget(anchors, offset, velocity, positionalThreshold, velocityThreshold)
        val position = anchors.positionOf(settle)
        return if (position.isNaN()) 0f else position - offset
    }
}

/** The snap fling behavior: scrolls by the snap offset with [animationSpec]; no velocity is left. */
class BehaviorSpec(@JvmField val provider: ThresholdBlock, @JvmField val animationSpec: MotionSpec) : FlingHandler {
    override suspend fun fling(scope: ScrollConsumer, initialVelocity: Float): Float {
        val distance = provider.snapOffset(initialVelocity)
        if (distance == 0f) return 0f
        val animation = FloatAnimationState(0f, initialVelocity)
        var previous = 0f
        Animations.tweenTo(animation, distance, animationSpec.durationMillis) { frame ->
            val delta = frame.value - previous
            val consumed = scope.scrollBy(delta)
            previous = frame.value
            // an edge stops the snap
            Math.abs(delta - consumed) > 0.5f
        }
        return 0f
    }
}

/** The fling behavior a draggable node resolved. */
typealias Behavior = FlingHandler

/** DraggableAnchors as an anchored drag body gets them. */
typealias LayoutEvent = DragAnchors

/** The drag scope and anchors as an animateTo body gets them. */
typealias RenderInput = AnchoredDragScope

typealias RenderOptions = DragAnchors
