// Stand-in for kotlinx.coroutines' SchedulerCoroutineDispatcher / ExecutorCoroutineDispatcher as
// the scheduler behind Dispatchers.Default extends it: dispatchUnconfined is dispatchYield, and
// close() is the executor dispatcher's.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher extends Dispatcher {
    public void dispatchUnconfined(CoroutineContext context, Runnable runnable) {
        dispatch(context, runnable);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        dispatchUnconfined(context, runnable);
    }

    /**
     * Empty, while SchedulerCoroutineDispatcher.close shuts its scheduler down.
     */
    public void close() {
    }
}
