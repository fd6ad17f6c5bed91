// Stand-in for Compose UI graphics' PathNode.RelativeVerticalTo.
package unnamed;

public final class RelativeVerticalTo extends PathSegment {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(0);
        this.dy = dy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RelativeVerticalTo && Float.compare(((RelativeVerticalTo) o).dy, dy) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dy);
    }

    @Override
    public String toString() {
        return "RelativeVerticalTo(dy=" + dy + ")";
    }
}
