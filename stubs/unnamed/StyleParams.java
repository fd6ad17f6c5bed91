// Stand-in for Compose Material3's ripple node factory (what ripple(bounded, radius, color) gives):
// whether the ripple is bounded, its radius in dp (NaN: the default) and its color (UNSPECIFIED:
// the content color).
package unnamed;

public final class StyleParams {
    public final boolean visible;
    public final float radius;
    public final long color;

    public StyleParams(boolean visible, float radius, long color) {
        this.visible = visible;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StyleParams)) return false;
        StyleParams p = (StyleParams) o;
        return p.visible == visible && FloatEquality.equal(p.radius, radius) && p.color == color;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(visible) * 31 + Float.hashCode(radius)) * 31 + Long.hashCode(color);
    }
}
