// Holder for Media3's Assertions as the code names them: checkState and checkNotNull with a message.
package unnamed;

public final class CoroutineUtilsKt {
    private CoroutineUtilsKt() {}

    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
