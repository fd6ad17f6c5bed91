// Holder of Kotlin's throw helpers: error() (IllegalStateException), a when with no matching branch
// (kotlin.NoWhenBranchMatchedException) and first()/single() with nothing to return
// (NoSuchElementException).
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedType() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failEmpty(String message) {
        throw new NoSuchElementException(message);
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
