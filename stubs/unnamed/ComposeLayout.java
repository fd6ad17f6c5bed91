// Stand-in for Compose foundation's row/column measure policy: the main-axis arrangement and the
// cross-axis alignment of a linear layout (kept as data; nothing is measured).
package unnamed;

public final class ComposeLayout implements MeasurePolicy {
    public final boolean vertical;
    public final Object arrangement;
    public final Object alignment;

    public ComposeLayout(boolean vertical, Object arrangement, Object alignment) {
        this.vertical = vertical;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComposeLayout)) return false;
        ComposeLayout l = (ComposeLayout) o;
        return l.vertical == vertical && java.util.Objects.equals(l.arrangement, arrangement)
                && java.util.Objects.equals(l.alignment, alignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(vertical, arrangement, alignment);
    }
}
