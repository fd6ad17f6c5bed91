// Holder handing on to kotlin.text.StringsKt (toLongOrNull, toIntOrNull, replace with ignoreCase
// left at its default false).
package unnamed;

public final class StringsKt {
    private StringsKt() {
    }

    public static Long toLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
