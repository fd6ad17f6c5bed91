// Holder of small throwing helpers (Kotlin's and Guava's throw-on-failure calls as the code names
// them).
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    /** The kind of the shared instance that Action.DEFAULT holds. */
    public final byte kind;

    private Errors() {
        this((byte) 0);
    }

    public Errors(byte kind) {
        this.kind = kind;
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose's error(message + value): an IllegalStateException naming the unexpected value. */
    /** A failure with no message (an IllegalStateException). */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void reportUnexpected(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /** Fails parsing with a malformed-container ParserException. */
    public static void malformed(String message) throws ParserException {
        throw ParserException.malformed(message);
    }
}
