// Holder handing on to kotlin.text.trimMargin (margin prefix "|").
package unnamed;

public final class TextFormat {
    private TextFormat() {
    }

    public static String trimMargin(String text) {
        return kotlin.text.StringsKt.trimMargin(text, "|");
    }
}
