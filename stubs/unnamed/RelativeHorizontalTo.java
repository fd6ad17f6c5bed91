// Stand-in for Compose UI graphics' PathNode.RelativeHorizontalTo.
package unnamed;

public final class RelativeHorizontalTo extends PathSegment {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(0);
        this.dx = dx;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RelativeHorizontalTo && Float.compare(((RelativeHorizontalTo) o).dx, dx) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dx);
    }

    @Override
    public String toString() {
        return "RelativeHorizontalTo(dx=" + dx + ")";
    }
}
