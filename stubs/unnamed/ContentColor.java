// Stand-in for Compose Material's LocalContentColor (default black).
package unnamed;

public final class ContentColor {
    public static final CompositionLocal LOCAL = new CompositionLocal(ColorPalette.black);

    private ContentColor() {
    }
}
