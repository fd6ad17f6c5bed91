// Holder handing on to Kotlin's error(message + value): an IllegalStateException naming the value.
package unnamed;

public final class StateErrors {
    private StateErrors() {}

    public static void failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
