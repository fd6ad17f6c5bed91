// Stand-in for Compose foundation's DragGestureNode (the base of the draggable modifier nodes): the
// drag's settings, the node's attachment to a layout node (its density and layout direction), and
// the hooks a subclass gives: runDrag (the drag body fed with the gesture's deltas), the start of a
// drag without touch slop (hasActiveTarget) and the density change. No pointer input runs here.
package unnamed

abstract class ActionDispatcherBase(
    @JvmField var canDrag: UnaryAction,
    @JvmField var enabled: Boolean,
    @JvmField var interactions: InteractionTracker?,
    @JvmField var orientation: Axis,
) : LayoutNodeOwner {
    override var layoutNode: NodeLayoutInfo? = null

    var isAttached: Boolean = false
        private set

    fun attach(node: NodeLayoutInfo) {
        layoutNode = node
        isAttached = true
        onAttached()
    }

    fun detach() {
        isAttached = false
        layoutNode = null
    }

    /** The layout node's density changed. */
    fun updateDensity(density: DensityScale) {
        val node = layoutNode ?: return
        layoutNode = NodeLayoutInfo(density, node.layoutDirection)
        onDensityChanged()
    }

    open fun onAttached() {
    }

    open fun onDensityChanged() {
    }

    /** Resets the pointer input so that it reads the new settings. */
    fun refreshState() {
    }

    /**
     * The drag body: runs with [task], which feeds each drag delta to the callback it gets, as its
     * input; called with the caller's continuation, returns Unit or COROUTINE_SUSPENDED.
     */
    abstract fun runDrag(task: BonesBackgroundTask, continuation: DragCompletion): Any?

    /** Whether a drag starts at once, without waiting for touch slop. */
    abstract fun hasActiveTarget(): Boolean
}
