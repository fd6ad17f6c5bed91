// Holder of the steps of Kotlin data-class hashCode/toString: (acc + value.hashCode()) * multiplier,
// and string templates.
package unnamed;

public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** Value first: (acc + value) * multiplier. */
    public static int combine(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int addHash(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    public static String withSuffix(String prefix, int value) {
        return prefix + value;
    }

    public static String format(String text, int value) {
        return text + value;
    }

    public static StringBuilder newBuilder(String first, long value, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        return builder;
    }

    public static StringBuilder builderOf(String first, long value, String second) {
        return newBuilder(first, value, second);
    }

    public static String join(Object first, String second, Object third, String fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }
}
