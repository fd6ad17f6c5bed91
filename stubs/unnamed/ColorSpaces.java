// Holder of Compose UI unit's TextUnit helpers (isEm, the float value, the text form) under the
// name EmConversion uses; hands on to TextUnit.
package unnamed;

public final class ColorSpaces {
    private ColorSpaces() {
    }

    public static boolean isEm(long packed) {
        return TextUnit.isEm(packed);
    }

    public static float getValue(long packed) {
        return TextUnit.getValue(packed);
    }

    public static String formatPacked(long packed) {
        return TextUnit.formatPacked(packed);
    }
}
