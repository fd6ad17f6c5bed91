// Stand-in for Compose UI's BiasAlignment.Vertical / Horizontal: a bias from -1 (start) to 1
// (end) placing an item of size in the space.
package unnamed;

public final class AxisAlignment {
    public static final AxisAlignment START = new AxisAlignment(-1f);
    public static final AxisAlignment CENTER = new AxisAlignment(0f);
    public static final AxisAlignment END = new AxisAlignment(1f);

    public final float bias;

    public AxisAlignment(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1 + bias));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AxisAlignment && Float.compare(((AxisAlignment) o).bias, bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + bias + ")";
    }
}
