// Stand-in for Glance's ColorProvider (FixedColorProvider): one colour (ARGB) whatever the context.
package unnamed;

public final class ThemeColor {
    public final int argb;

    public ThemeColor(int argb) {
        this.argb = argb;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThemeColor && ((ThemeColor) other).argb == argb;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(argb);
    }

    @Override
    public String toString() {
        return "FixedColorProvider(color=#" + Integer.toHexString(argb) + ")";
    }
}
