// Holder handing on to kotlin.text.StringsKt under its scrambled name: x0(text, n) is take(n).
package unnamed;

import kotlin.text.StringsKt;

public final class zg4 {
    private zg4() {
    }

    public static String x0(String text, int count) {
        return StringsKt.take(text, count);
    }
}
