// Holder of Kotlin's throw helpers: kotlin.NoWhenBranchMatchedException for a when with no
// matching branch, checkNotNull/error (IllegalStateException), require (IllegalArgumentException)
// and first() on an empty collection (NoSuchElementException).
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportStateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportArgumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
