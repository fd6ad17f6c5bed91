// Stand-ins for the pieces of Compose UI and foundation a draggable modifier node
// (ActionDispatcherBase) is built from: what requireLayoutNode finds (NodeLayoutInfo, through a
// LayoutNodeOwner), MutableInteractionSource (InteractionTracker), and the names its callers give
// to a continuation, a Density and a State.
package unnamed

/** A modifier node as requireLayoutNode sees it: the layout node it is attached to, if any. */
interface LayoutNodeOwner {
    val layoutNode: NodeLayoutInfo?
}

/** What requireLayoutNode gives a node: the density and layout direction of its layout node. */
class NodeLayoutInfo(@JvmField val density: DensityScale, @JvmField val layoutDirection: Direction)

/** Stand-in for Compose foundation's MutableInteractionSource: the interactions emitted so far. */
class InteractionTracker {
    @JvmField
    val interactions = ArrayList<Any>()

    fun tryEmit(interaction: Any): Boolean {
        // Keeps every interaction in a list; Compose's source is a flow that replays none, so a
        // later collector sees only new ones.
        interactions.add(interaction)
        return true
    }
}

typealias DragCompletion = kotlin.coroutines.Continuation<Any?>

/** Compose UI unit's Density as the draggable node holds it. */
typealias DisplayDensity = DensityScale

/** Compose's State<T> as read by its value. */
typealias ObservableValue = ObservableState<Any?>
