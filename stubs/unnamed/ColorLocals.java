// Stand-in for Compose Material's LocalColorScheme: the palette the theme provides; without a
// theme, a default purple palette.
package unnamed;

public final class ColorLocals {
    public static final CompositionLocal palette = new CompositionLocal(new ColorPalette(ColorPalette.fromArgb(0xFF6750A4)));

    private ColorLocals() {
    }
}
