// Stand-in for Compose UI unit's Dp value class: a float of density-independent pixels, its
// equality and its text form ("12.0.dp", "Dp.Unspecified" for NaN).
package unnamed;

public final class FloatEquality {
    public final float value;

    public FloatEquality(float value) {
        this.value = value;
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean same(float a, float b) {
        return equal(a, b);
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    public static String describe(float value) {
        return format(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloatEquality && equal(((FloatEquality) o).value, value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
