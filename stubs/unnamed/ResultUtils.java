// Holder handing on to kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed
// kotlin.Result value passed to a coroutine's resume.
package unnamed;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
