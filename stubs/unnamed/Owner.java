// Stand-in for Compose UI text's MultiParagraphIntrinsics: the text with its style, density and
// fonts, from which paragraphs are laid out.
package unnamed;

public final class Owner {
    public final TrackName text;
    public final ScreenDensity density;
    public final FontResolver fontResolver;
    public final TextColor style;
    public final TextOverflow placeholders;
    public final boolean softWrap;

    public Owner(TrackName text, ScreenDensity density, FontResolver fontResolver, TextColor style,
            TextOverflow placeholders, boolean softWrap) {
        this.text = text;
        this.density = density;
        this.fontResolver = fontResolver;
        this.style = style;
        this.placeholders = placeholders;
        this.softWrap = softWrap;
    }
}
