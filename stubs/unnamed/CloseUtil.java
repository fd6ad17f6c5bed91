// Holder handing on to kotlin.io.CloseableKt.closeFinally (the end of Closeable.use) for Kotlin callers,
// which cannot name the stdlib's internal function.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseUtil {
    private CloseUtil() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
