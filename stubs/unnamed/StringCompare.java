// Holder handing on to kotlin.text.StringsKt.equals(a, b, ignoreCase = true).
package unnamed;

import kotlin.text.StringsKt;

public final class StringCompare {
    private StringCompare() {
    }

    public static boolean textEquals(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
