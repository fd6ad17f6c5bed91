// Holder handing on to kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed
// kotlin.Result value passed to a coroutine's resume.
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
