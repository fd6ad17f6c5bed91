// Holder handing on to kotlinx.coroutines.DelayKt.delay, called with the caller's continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class Delays {
    private Delays() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    // Converts a wait in nanoseconds to the milliseconds delay takes, rounding up (DelayKt.toDelayMillis).
    public static long toMillis(long nanos) {
        return nanos <= 0L ? 0L : (nanos + 999_999L) / 1_000_000L;
    }
}
