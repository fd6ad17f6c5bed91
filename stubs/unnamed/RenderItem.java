// Stand-in for Compose UI text's TextLayoutInput: everything a text layout was made from.
package unnamed;

/**
 * Instances compare by identity here, unlike Compose's TextLayoutInput, whose equals compares
 * every field.
 */
public final class RenderItem {
    public final TrackName text;
    public final TextColor style;
    public final TextOverflow placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final ScreenDensity density;
    public final Direction layoutDirection;
    public final FontResolver fontResolver;
    public final long constraints;

    public RenderItem(TrackName text, TextColor style, TextOverflow placeholders, int maxLines, boolean softWrap,
            int overflow, ScreenDensity density, Direction layoutDirection, FontResolver fontResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontResolver = fontResolver;
        this.constraints = constraints;
    }
}
