// Holder handing on to kotlinx.coroutines' Job lookups: JobKt.getJob(context) and
// Job.invokeOnCompletion(onCancelling, invokeImmediately, handler).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class Jobs {
    private Jobs() {
    }

    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** Calls handler once the job is cancelled (at once when it already is). */
    public static DisposableHandle attach(Job job, boolean onCancelling, Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
