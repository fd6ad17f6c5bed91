// Holder of small error helpers as the code names them (Okio's failure when a directory cannot be
// created).
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class Logger {
    private Logger() {
    }

    /** Fails with message followed by the subject, e.g. "failed to create directory: /a/b". */
    public static void errorFor(Object subject, String message) {
        // The IOException is wrapped in UncheckedIOException, unlike Okio, which throws the
        // IOException itself, so a catch of IOException misses it.
        throw new UncheckedIOException(new IOException(message + subject));
    }

    /** Media3's Assertions.checkState failing: an unexpected state. */
    public static void illegalState() {
        throw new IllegalStateException();
    }

    /** Kotlin's first { } finding nothing: NoSuchElementException with the message. */
    public static void error(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** Media3's Log.w: a warning with its cause. */
    public static void warning(String tag, String message, Throwable cause) {
        android.util.Log.w(tag, message, cause);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** Compose runtime's composeImmediateRuntimeError: an internal error of the runtime. */
    public static void reportError(String message) {
        // This is a plain IllegalStateException, unlike Compose's ComposeRuntimeError subclass.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                + "internal runtime API (" + message + "). Please report to Google or use https://goo.gle/compose-feedback");
    }
}
