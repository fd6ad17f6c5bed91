/*
 * An AppException subtype whose only constructor takes a message and a cause.
 */
package unnamed;

public class WrappedException extends AppException {

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
