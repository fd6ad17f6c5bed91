// Stand-in for Compose UI's ScrollObservationScope: the scroll ranges of one semantics node and
// the readings last seen for them.
package unnamed;

public final class ScrollObserver {
    public final int nodeId;
    public AxisRange horizontalRange;
    public AxisRange verticalRange;
    public Float lastHorizontalValue;
    public Float lastVerticalValue;

    public ScrollObserver(int nodeId, AxisRange horizontalRange, AxisRange verticalRange) {
        this.nodeId = nodeId;
        this.horizontalRange = horizontalRange;
        this.verticalRange = verticalRange;
    }
}
