// Holder handing on to kotlinx.coroutines.CoroutineScopeKt (coroutineScope, isActive, cancel) and
// Job.cancel, called with the caller's continuation where they suspend.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class Scopes {
    private Scopes() {
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static void cancel(Job job, CancellationException cause) {
        job.cancel(cause);
    }

    // The job a handle cancels: handing on the job itself.
    public static Job asHandle(Job job) {
        return job;
    }
}
