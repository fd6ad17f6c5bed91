// Stand-in for Compose Material's LocalColorScheme as some callers name it.
package unnamed;

public final class ThemeColorLocals {
    public static final CompositionLocal content = ColorLocals.palette;

    private ThemeColorLocals() {
    }
}
