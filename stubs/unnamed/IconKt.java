// Stand-in for Compose Material's Surface(modifier, shape, color, contentColor, tonalElevation,
// shadowElevation, content): the content runs inside the surface's group with its content colour
// provided; nothing is drawn.
package unnamed;

public final class IconKt {
    private IconKt() {
    }

    public static void render(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-513881741);
        // Only the content colour is provided; Material3's Surface also provides the absolute
        // tonal elevation.
        composer.startProviders(ContentColor.LOCAL, contentColor);
        Composer.invokeBody(content, composer, (changed >> 18) & 14);
        composer.endProviders();
        composer.endRestartGroup();
    }

    public static void draw(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        render(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }
}
