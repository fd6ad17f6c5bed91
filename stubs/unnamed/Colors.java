// Stand-in for Compose UI graphics' Color.Black (packed) as some callers reach it (the default
// fill of Material icons).
package unnamed;

public final class Colors {
    public static final long BLACK = ColorPalette.black;
    public static final long DEFAULT_FILL = BLACK;

    private Colors() {
    }
}
