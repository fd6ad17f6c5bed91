// Stand-in for Compose UI graphics' PathNode.RelativeLineTo as some callers name it.
package unnamed;

public final class LineToRelative extends PathSegment {
    public final float dx;
    public final float dy;

    public LineToRelative(float dx, float dy) {
        super(0);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LineToRelative && Float.compare(((LineToRelative) o).dx, dx) == 0 && Float.compare(((LineToRelative) o).dy, dy) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dx) * 31 + Float.hashCode(dy);
    }

    @Override
    public String toString() {
        // The text says LineToRelative, unlike RelativeLineTo's data-class toString.
        return "LineToRelative(dx=" + dx + ", dy=" + dy + ")";
    }
}
