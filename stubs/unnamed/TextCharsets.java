// Holder handing on to kotlin.text.Charsets: DEFAULT is Charsets.UTF_8 (Kotlin's default for text).
package unnamed;

import java.nio.charset.Charset;

public final class TextCharsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
