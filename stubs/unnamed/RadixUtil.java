// Holder handing on to kotlin.text.CharsKt.checkRadix (the radix check of Int.toString(radix)).
package unnamed;

public final class RadixUtil {
    private RadixUtil() {
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
