/*
 * Immutable value with four float offsets for a path segment, compared, hashed and printed by all
 * four fields.
 */
package unnamed;

/**
 * A relative quadratic bézier curve segment.
 * The control point and the ending point coordinates are relative values.
 */
public final class RelativeQuadTo extends PathSegment {

    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelativeQuadTo)) return false;
        RelativeQuadTo rq = (RelativeQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        return Float.compare(dx1, rq.dx1) == 0
                && Float.compare(dy1, rq.dy1) == 0
                && Float.compare(dx2, rq.dx2) == 0
                && Float.compare(dy2, rq.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the same bit-level equality as Float.compare, so equal segments hash
        // alike; the fields combine with the usual 31 multiplier in declaration order.
        int result = Float.hashCode(dx1);
        result = 31 * result + Float.hashCode(dy1);
        result = 31 * result + Float.hashCode(dx2);
        result = 31 * result + Float.hashCode(dy2);
        return result;
    }

    @Override
    public final String toString() {
        // The text lists all four fields in declaration order.
        return "RelativeQuadTo(dx1="
                + dx1
                + ", dy1="
                + dy1
                + ", dx2="
                + dx2
                + ", dy2="
                + dy2
                + ")";
    }
}
