// Stand-in for Compose Material's LocalColorScheme: the composition local of the theme's colour
// scheme (ColorPalette), a default scheme when nothing provides one.
package unnamed;

public final class ThemeKeys {
    public static final CompositionLocal colorScheme = new CompositionLocal(
            (kotlin.jvm.functions.Function0<Object>) () -> new ColorPalette(0xFF6750A4L << 32));

    private ThemeKeys() {
    }
}
