// Stand-in for Compose foundation's DraggableElement: the draggable modifier's settings, kept so
// that its state and callbacks stay reachable; no pointer input runs here.
package unnamed;

/**
 * Makes no node, unlike Compose's DraggableElement, whose DraggableNode turns pointer drags into
 * deltas for the state.
 */
public final class DragElement implements Modifier {
    public final DragState state;
    public final Axis orientation;
    public final boolean enabled;
    public final SharedEventBus interactionSource;
    public final boolean startDragImmediately;
    public final Object onDragStarted;
    public final Object onDragStopped;
    public final boolean reverseDirection;

    public DragElement(DragState state, Axis orientation, boolean enabled, SharedEventBus interactionSource, boolean startDragImmediately, Object onDragStarted, Object onDragStopped, boolean reverseDirection) {
        this.state = state;
        this.orientation = orientation;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.startDragImmediately = startDragImmediately;
        this.onDragStarted = onDragStarted;
        this.onDragStopped = onDragStopped;
        this.reverseDirection = reverseDirection;
    }
}
