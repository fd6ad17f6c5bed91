/*
 * During a drag, tracks which two anchors bracket the owner's offset and moves the owner's settled
 * value toward the drag direction once the offset is half a gap from it. updateThumbs first writes
 * the owner's offset and velocity states, then compares against the previous offset to get the
 * direction. It then recomputes startValue, endValue and range from the owner's anchors. range
 * starts as NaN and is first set on an update whose previous offset was not NaN.
 */
package unnamed;

public final class RangeValueTracker {
    public Object startValue;
    public Object endValue;
    public final AnchoredDragTarget owner;
    public float range;

    public RangeValueTracker(AnchoredDragTarget playbackQueue) {
        this.owner = playbackQueue;
        this.range = Float.NaN;
    }

    public static void dragTo(RangeValueTracker rangeValueTracker, float f) {
        rangeValueTracker.updateThumbs(f, 0.0f);
    }

    /**
     * When the new offset sits exactly on the current value's anchor, the neighbour is searched
     * one unit beyond it in the drag direction. Otherwise the closest anchors below and above the
     * offset bracket it. Either search falls back to the current value when no anchor exists.
     */
    public final void updateThumbs(float f, float f2) {
        AnchoredDragTarget playbackQueue = this.owner;
        MutableValue valueHolder = (MutableValue) playbackQueue.valueState;
        FloatState floatState = (FloatState) playbackQueue.offsetState;
        float floatValue = floatState.getFloatValue();
        floatState.setFloatValue(f);
        ((FloatState) playbackQueue.velocityState).setFloatValue(f2);
        // With no previous offset the direction is unknown, so only the states are written.
        if (Float.isNaN(floatValue)) {
            return;
        }
        boolean z = f >= floatValue;
        float c = playbackQueue.anchors().positionOf(valueHolder.getValue());
        if (floatState.getFloatValue() == c) {
            float target = floatState.getFloatValue() + (z ? 1.0f : -1.0f);
            Object value = playbackQueue.anchors().closestAnchor(target, z);
            if (value == null) {
                value = valueHolder.getValue();
            }
            if (z) {
                this.startValue = valueHolder.getValue();
                this.endValue = value;
            } else {
                this.startValue = value;
                this.endValue = valueHolder.getValue();
            }
        } else {
            Object below = playbackQueue.anchors().closestAnchor(floatState.getFloatValue(), false);
            Object lower = below == null ? valueHolder.getValue() : below;
            Object above = playbackQueue.anchors().closestAnchor(floatState.getFloatValue(), true);
            Object upper = above == null ? valueHolder.getValue() : above;
            this.startValue = lower;
            this.endValue = upper;
        }
        float abs = Math.abs(playbackQueue.anchors().positionOf(this.startValue) - playbackQueue.anchors().positionOf(this.endValue));
        this.range = abs;
        // Example: anchors at 0 and 100, current value at 0, offset moving from 40 to 60. The
        // bracket is 0 to 100 and range is 100. Since 60 is at least 50 from 0, the value becomes
        // the upper anchor.
        if (Math.abs(floatState.getFloatValue() - playbackQueue.anchors().positionOf(valueHolder.getValue())) >= this.range / 2.0f) {
            Object value;
            if (z) {
                value = this.endValue;
            } else {
                value = this.startValue;
            }
            valueHolder.setValue(value == null ? valueHolder.getValue() : value);
        }
    }
}
