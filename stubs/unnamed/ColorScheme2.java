// The default colours a composition local answers when none are provided (the theme's palette).
package unnamed;

public final class ColorScheme2 {
    public static final ColorScheme2 instance = new ColorScheme2();

    private ColorScheme2() {
    }
}
