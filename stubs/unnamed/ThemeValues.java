// Stand-in for Glance's ColorProviders as a widget's theme gives them: the text colours for the
// main line (primary) and the line under it (secondary).
package unnamed;

public final class ThemeValues {
    /** Light text on the widget's dark background, the secondary line dimmed. */
    public static final ThemeValues DEFAULT = new ThemeValues(new ThemeColor(0xFFFFFFFF), new ThemeColor(0xB3FFFFFF));

    public final ThemeColor primary;
    public final ThemeColor secondary;

    public ThemeValues(ThemeColor primary, ThemeColor secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
