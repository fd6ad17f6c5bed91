// Stand-in for Compose foundation's CornerSize: a corner radius as a percent of the shape's smaller
// side (percent true) or in dp.
package unnamed;

public final class CornerSize {
    public final float value;
    public final boolean percent;

    /**
     * There is no range check here, while Compose's percent corner sizes reject percents outside 0
     * to 100.
     */
    public CornerSize(float value, boolean percent) {
        this.value = value;
        this.percent = percent;
    }

    /** The radius in pixels for a shape of the given smaller side and density. */
    public float toPx(float minSide, float density) {
        return percent ? minSide * value / 100f : value * density;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerSize && ((CornerSize) o).value == value && ((CornerSize) o).percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value) * 31 + (percent ? 1 : 0);
    }

    @Override
    public String toString() {
        return percent ? "CornerSize(size = " + value + "%)" : "CornerSize(size = " + value + ".dp)";
    }
}
