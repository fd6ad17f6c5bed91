// Stand-in for Compose UI's ScrollAxisRange: the current scroll value and its maximum, read when
// asked.
package unnamed;

public final class AxisRange {
    public final Computation value;
    public final Computation maxValue;
    public final boolean reverseScrolling;

    public AxisRange(Computation value, Computation maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
