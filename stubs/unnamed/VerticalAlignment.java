// Stand-in for Glance's Alignment.Vertical value class: 0 top, 1 centre, 2 bottom.
package unnamed;

public final class VerticalAlignment {
    public static final VerticalAlignment Top = new VerticalAlignment(0);
    public static final VerticalAlignment CenterVertically = new VerticalAlignment(1);
    public static final VerticalAlignment Bottom = new VerticalAlignment(2);

    public final int value;

    public VerticalAlignment(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAlignment && ((VerticalAlignment) other).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return value == 0 ? "Top" : value == 1 ? "CenterVertically" : value == 2 ? "Bottom" : "Alignment.Vertical(value=" + value + ")";
    }
}
