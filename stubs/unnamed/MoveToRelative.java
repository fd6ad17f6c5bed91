// Stand-in for Compose UI graphics' PathNode.RelativeMoveTo.
package unnamed;

public final class MoveToRelative extends PathSegment {
    public final float dx;
    public final float dy;

    public MoveToRelative(float dx, float dy) {
        super(0);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MoveToRelative && Float.compare(((MoveToRelative) o).dx, dx) == 0 && Float.compare(((MoveToRelative) o).dy, dy) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dx) * 31 + Float.hashCode(dy);
    }

    @Override
    public String toString() {
        // Compose's RelativeMoveTo prints its own class name, where this prints MoveToRelative.
        return "MoveToRelative(dx=" + dx + ", dy=" + dy + ")";
    }
}
