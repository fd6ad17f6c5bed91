// Stand-in for Glance's Alignment.Horizontal value class: 0 start, 1 centre, 2 end.
package unnamed;

public final class HorizontalAlignment {
    public static final HorizontalAlignment Start = new HorizontalAlignment(0);
    public static final HorizontalAlignment CenterHorizontally = new HorizontalAlignment(1);
    public static final HorizontalAlignment End = new HorizontalAlignment(2);

    public final int value;

    public HorizontalAlignment(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalAlignment && ((HorizontalAlignment) other).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return value == 0 ? "Start" : value == 1 ? "CenterHorizontally" : value == 2 ? "End" : "Alignment.Horizontal(value=" + value + ")";
    }
}
