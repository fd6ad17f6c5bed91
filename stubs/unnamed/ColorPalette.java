// Stand-in for Compose Material's ColorScheme (the palette a theme provides: primary, ...) and the
// Color companion values and alpha helpers that callers reach under the same name. Colours are
// Compose's packed sRGB longs: the ARGB int in the high 32 bits; Unspecified is 16.
package unnamed;

public class ColorPalette {
    public static final long black = 0xFF000000L << 32;
    public static final long white = 0xFFFFFFFFL << 32;
    public static final long transparent = 0L;
    public static final long unspecified = 16L;
    public static final long UNSPECIFIED = unspecified;
    /** The Compose compiler's stability flags of the Color class ($stable): stable. */
    public static final int stable = 0;

    public long primary;
    public long onPrimary;
    public long secondary;
    public long background;
    public long surface;
    public long onSurface;
    public long error;

    public ColorPalette(long primary) {
        this.primary = primary;
        this.onPrimary = white;
        // Secondary copies primary here, while Material's default light scheme gives secondary its
        // own colour, as stateColor2 below holds.
        this.secondary = primary;
        this.background = white;
        this.surface = white;
        this.onSurface = black;
        this.error = 0xFFB3261EL << 32;
    }

    /** The packed colour of an ARGB int. */
    public static long fromArgb(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    /** The alpha of a packed sRGB colour, 0 to 1. */
    public static float valueOf(long color) {
        return ((color >>> 56) & 0xff) / 255f;
    }

    /** The same colour with the given alpha (0 to 1). */
    public static long withValue(long color, float alpha) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & ~(0xffL << 56)) | (a << 56);
    }

    // The scheme colours of the six ColorState roles (primary, on primary, secondary, surface, on
    // surface, error) at the scheme's defaults, as QueueUiKt.colorForState reads them.
    public static final ColorValue stateColor0 = new ColorValue(0xFF6750A4L << 32);
    public static final ColorValue stateColor1 = new ColorValue(white);
    public static final ColorValue stateColor2 = new ColorValue(0xFF625B71L << 32);
    public static final ColorValue stateColor3 = new ColorValue(white);
    public static final ColorValue stateColor4 = new ColorValue(black);
    public static final ColorValue stateColor5 = new ColorValue(0xFFB3261EL << 32);
}
