// Holder handing on to kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause).
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

public final class Cancellation {
    private Cancellation() {
    }

    public static CancellationException create(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
