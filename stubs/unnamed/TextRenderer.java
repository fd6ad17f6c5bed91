// Stand-in for Glance's Text(text, modifier, style, maxLines): nothing is laid out; the text is
// recorded as what the widget's composition shows.
package unnamed;

public final class TextRenderer {
    private TextRenderer() {
    }

    public static void render(String text, Object modifier, TextStyle style, int maxLines, Composer composer, int changed) {
        composer.startGroup(-192911377);
        composer.emit(text);
        composer.endGroup(false);
    }
}
