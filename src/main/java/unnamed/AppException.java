/*
 * Unchecked base exception carrying a message and the underlying cause.
 */
package unnamed;

/** Base of the app's own unchecked exceptions. */
public class AppException extends RuntimeException {
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
