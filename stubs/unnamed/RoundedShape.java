// Stand-in for Compose foundation's RoundedCornerShape: four rounded corners; copy replaces the
// corners whose mask bit is clear (bit 0 topStart, 1 topEnd, 2 bottomEnd, 3 bottomStart).
package unnamed;

public final class RoundedShape implements CornerShape {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public RoundedShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    public static RoundedShape copy(RoundedShape shape, CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd,
            CornerSize bottomStart, int mask) {
        return new RoundedShape(
                (mask & 1) != 0 ? shape.topStart : topStart,
                (mask & 2) != 0 ? shape.topEnd : topEnd,
                (mask & 4) != 0 ? shape.bottomEnd : bottomEnd,
                (mask & 8) != 0 ? shape.bottomStart : bottomStart);
    }

    @Override
    public CornerSize topStart() {
        return topStart;
    }

    @Override
    public CornerSize topEnd() {
        return topEnd;
    }

    @Override
    public CornerSize bottomEnd() {
        return bottomEnd;
    }

    @Override
    public CornerSize bottomStart() {
        return bottomStart;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedShape)) return false;
        RoundedShape s = (RoundedShape) o;
        return topStart.equals(s.topStart) && topEnd.equals(s.topEnd) && bottomEnd.equals(s.bottomEnd)
                && bottomStart.equals(s.bottomStart);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(topStart, topEnd, bottomEnd, bottomStart);
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart = " + topStart + ", topEnd = " + topEnd + ", bottomEnd = " + bottomEnd
                + ", bottomStart = " + bottomStart + ")";
    }
}
