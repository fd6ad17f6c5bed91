// Holder handing on to kotlinx.coroutines.BuildersKt.withContext, called with the caller's
// continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class ContextSwitch {
    private ContextSwitch() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    // A suspend-lambda frame that is also a two-argument function (BonesBackgroundTask and the like).
    public static Object withContext(CoroutineContext context, SuspendLambda block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
