/*
 * Unchecked exception that pairs an ErrorContext with the throwable that caused it; getCause
 * returns the cause field set in the constructor.
 */
package unnamed;

public final class PlaybackException extends RuntimeException {
    public final ErrorContext context;
    public final Throwable cause;

    public PlaybackException(ErrorContext context, Throwable cause) {
        super(cause);
        this.context = context;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
