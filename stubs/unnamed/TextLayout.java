// Stand-in for Compose Material's Text(text, modifier, color, fontSize, fontStyle, fontWeight,
// letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, ...):
// nothing is laid out; the text is recorded as what the composition shows.
package unnamed;

public final class TextLayout {
    private TextLayout() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed,
            int changed1, int defaults) {
        // Every argument but the text is ignored here, so modifier, colour, size, line limits and
        // style have no effect, unlike Material's Text, which lays out and draws with them.
        composer.startGroup(-2055108902);
        composer.emit(text);
        composer.endGroup(false);
    }

    public static void textItem(String text, Object modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed,
            int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void draw(String text, Object modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed,
            int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
