// Holder handing on to kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed
// kotlin.Result value passed to a coroutine's resume; failure(exception) builds that raw value.
package unnamed;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw resume value of Result.failure(exception) (kotlin.ResultKt.createFailure). */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
