// Stand-in for Compose foundation's AnchoredDraggableState: the current value, the drag offset and
// velocity as observed states, and the anchors the offset settles on.
package unnamed;

public final class AnchoredDragTarget {
    public final MutableValue valueState;
    public final FloatState offsetState = new FloatState(Float.NaN);
    public final FloatState velocityState = new FloatState(0f);
    private DragAnchors anchors = new DragAnchors();
    /** The MutatorMutex that lets one anchored drag run at a time. */
    public final MutationGuard guard = new MutationGuard();
    /** The value an animation is heading to, null when none runs. */
    public final MutableValue dragTarget = MoreIcons.mutableStateOf(null);

    /** The value the state last settled on (settledValue). */
    public final MutableValue settledState;

    public AnchoredDragTarget(Object initialValue) {
        this.valueState = MoreIcons.mutableStateOf(initialValue);
        this.settledState = MoreIcons.mutableStateOf(initialValue);
    }

    /** offset, currentValue and settledValue as anchoredDrag's settling reads and writes them. */
    public FloatState getOffset() {
        return offsetState;
    }

    public MutableValue getCurrentValue() {
        return valueState;
    }

    public MutableValue getSettledValue() {
        return settledState;
    }

    public DragAnchors anchors() {
        return anchors;
    }

    public void updateAnchors(DragAnchors newAnchors) {
        this.anchors = newAnchors;
    }
}
