// Kotlin string templates: the parts joined in order.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String of(Object... parts) {
        return join(parts);
    }
}
