// Holder for the string concatenation Kotlin/R8 emit for a message built as prefix + int + suffix.
package unnamed;

public final class LogBuilder {
    private LogBuilder() {
    }

    public static String append(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
