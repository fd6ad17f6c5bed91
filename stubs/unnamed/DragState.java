// Stand-in for Compose foundation's DraggableState: takes the drag deltas (pixels along the drag
// orientation).
package unnamed;

public interface DragState {
    void dispatchRawDelta(float delta);
}
