/*
 * Runs drags and target animations through the guarded mutation of the shared state in flow2, and
 * keeps the behavior in currentColor matched to the layout density. onAttached and
 * onDensityChanged both go through applyBehavior, which uses originalColor when set or builds a
 * spec from DragDefaults and the node density. runDrag and animateTo both wrap their block in
 * SuspendDispatchLambda and StateCoroutine with the state's guard and run it through
 * Scopes.coroutineScope, so flow2 must be set before either is called.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimatedLayout(onDelta: UnaryAction, enabled: Boolean, interactions: InteractionTracker, axis: Axis) :
    ActionDispatcherBase(onDelta, enabled, interactions, axis) {
    /**
     * runDrag, hasActiveTarget and animateTo all dereference this with !!, so it must be non-null
     * when they run.
     */
    var flow2: AnchoredDragTarget? = null
    var originalColor: BehaviorSpec? = null
    var currentColor: Behavior? = null
    /**
     * Density last used by applyBehavior's default path, compared in onDensityChanged to skip
     * rebuilds when nothing changed.
     */
    var midpoint: DisplayDensity? = null

    override fun onAttached() {
        applyBehavior(originalColor)
    }

    /**
     * Returns COROUTINE_SUSPENDED when the scoped mutation suspends, otherwise Unit.
     */
    override fun runDrag(task: BonesBackgroundTask, continuation: DragCompletion): Any? {
        val state = flow2!!
        val dispatcher = ActionDispatcher(task, this)
        val guard = state.guard as MutationGuard
        val block = SuspendDispatchLambda(state, dispatcher, 1)
        var outcome = Scopes.coroutineScope(StateCoroutine(guard, block) as TwoArgFunction, continuation)
        val done = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        // Any non-suspended result of the scope becomes Unit, so callers never see the block's own
        // return value.
        if (outcome !== suspended) {
            outcome = done
        }
        if (outcome === suspended) {
            return outcome
        }
        return done
    }

    override fun onDensityChanged() {
        refreshState()
        if (isAttached) {
            val density = Helpers.requireLayoutNode(this).density
            val previous = midpoint
            // A null midpoint counts as a change, so the first call after attach always rebuilds;
            // for example, density 2.0 against a stored 2.0 does nothing.
            if (previous == null || previous != density) {
                midpoint = density
                applyBehavior(originalColor)
            }
        }
    }

    override fun hasActiveTarget(): Boolean {
        // True when the drag target's observable value is non-null.
        return (flow2!!.dragTarget as ObservableValue).getValue() != null
    }

    fun animateTo(target: Float, continuation: ContinuationFrame): Any? {
        val frame: AnimateFrame
        // A set top bit marks a frame being resumed; clearing it restores the real label, and any
        // other continuation gets a fresh frame.
        if (continuation is AnimateFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AnimateFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val holder: FloatHolder
        if (label != 0) {
            if (label == 1) {
                ResultUtils.throwIfFailure(result)
                return result
            }
            if (label != 2) {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            holder = frame.holder
            ResultUtils.throwIfFailure(result)
        } else {
            ResultUtils.throwIfFailure(result)
            holder = FloatHolder()
            holder.value = target
            val state = flow2!!
            val block = AnimateBlock(this, holder, target, null)
            frame.holder = holder
            // The label is set to 2 before the call, so a resume skips setup and reads
            // frame.holder back.
            frame.label = 2
            val guard = state.guard as MutationGuard
            val mutation = SuspendDispatchLambda(state, block, 1)
            val outcome = Scopes.coroutineScope(StateCoroutine(guard, mutation) as TwoArgFunction, frame)
            val suspended: Any = COROUTINE_SUSPENDED
            if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                return suspended
            }
        }
        // The holder starts at target and is the same object passed to AnimateBlock, so this
        // returns whatever it holds once the mutation finishes.
        return holder.value
    }

    /**
     * Requires an attached layout node; true only for right-to-left layout on the horizontal axis.
     */
    val isRtlHorizontal: Boolean
        get() = Helpers.requireLayoutNode(this).layoutDirection === Direction.Rtl &&
                orientation === Axis.Horizontal

    // Without an explicit spec, builds one from the defaults and the current density.
    fun applyBehavior(spec: BehaviorSpec?) {
        var resolved = spec
        if (resolved == null) {
            val animationSpec = DragDefaults.defaultSpec
            val threshold = DragDefaults.defaultThreshold
            val density = Helpers.requireLayoutNode(this).density
            // Recording the density here lets onDensityChanged skip rebuilding when it has not
            // changed.
            midpoint = density
            val state = flow2
            val densityBlock = DensityBlock(density, 0)
            val thresholdBlock = ThresholdBlock(state, threshold, densityBlock, 3)
            resolved = BehaviorSpec(thresholdBlock, animationSpec)
        }
        currentColor = resolved
    }

}
