// A Kotlin string template: the parts joined in order.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(Object first, String second, Object third) {
        return "" + first + second + third;
    }
}
