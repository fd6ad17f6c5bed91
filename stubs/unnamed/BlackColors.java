// Stand-in for Compose UI graphics' Color.Black (packed) as some callers reach it.
package unnamed;

public final class BlackColors {
    public static final long black = ColorPalette.black;

    private BlackColors() {
    }
}
