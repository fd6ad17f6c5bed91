// Stand-in for kotlinx.coroutines' CoroutineDispatcher under the shape its internal dispatchers
// use: limitedParallelism(n) returns a Dispatcher, a view handing each dispatch on to the limited
// dispatcher kotlinx.coroutines builds.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class Dispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public Dispatcher limitedParallelism(int parallelism) {
        return new Limited(limitedParallelism(parallelism, null));
    }

    /** kotlinx.coroutines' LimitedDispatcher. */
    public static final class Limited extends Dispatcher {
        private final kotlinx.coroutines.CoroutineDispatcher limited;

        public Limited(kotlinx.coroutines.CoroutineDispatcher limited) {
            this.limited = limited;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return limited.isDispatchNeeded(context);
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable runnable) {
            limited.dispatch(context, runnable);
        }

        @Override
        public String toString() {
            return limited.toString();
        }
    }
}
