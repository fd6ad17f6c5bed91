// Holder of kotlin.coroutines context keys: DISPATCHER is ContinuationInterceptor.Key (the key under
// which a coroutine context holds its dispatcher), JOB is kotlinx.coroutines.Job.Key (its job).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class ContextKeys {
    public static final CoroutineContext.Key<ContinuationInterceptor> DISPATCHER = ContinuationInterceptor.Key;
    public static final CoroutineContext.Key<Job> JOB = Job.Key;

    private ContextKeys() {
    }
}
