// Holder of small throwing helpers (Kotlin's and Guava's throw-on-failure calls as the code names
// them).
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    private Errors() {
    }

    /** Compose's error(message + value): an IllegalStateException naming the unexpected value. */
    public static void reportUnexpected(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** Fails parsing with a malformed-container ParserException. */
    public static void malformed(String message) throws ParserException {
        throw ParserException.malformed(message);
    }
}
