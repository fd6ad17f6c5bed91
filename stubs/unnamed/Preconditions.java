// Holder of Kotlin's throw helpers: require/error-style failures (IllegalArgumentException,
// IllegalStateException, ConcurrentModificationException) with the message the caller gives.
package unnamed;

import java.util.ConcurrentModificationException;

public final class Preconditions {
    private Preconditions() {
    }

    /** require(false) { message }. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** require(false) { message + value }. */
    public static void failWith(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** error(message). */
    public static void failState(String message) {
        // Kotlin's error() returns Nothing, but this method is void, so a Java caller still has to
        // write its own return or throw after the call.
        throw new IllegalStateException(message);
    }

    public static void throwState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
