/*
 * A singleton coroutine dispatcher is created at class load over a ThreadPool sized from
 * PoolConfig. Normal and unconfined dispatches both submit to that pool with different mode
 * values. Requests for limited parallelism at or above the core size return the shared instance
 * itself, and the dispatcher cannot be closed.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends CoroutineDispatcher {
   public static final DefaultDispatcher Default;
   public ThreadPool scheduler;

   static {
      int coreSize = PoolConfig.coreSize;
      int maxSize = PoolConfig.maxSize;
      long keepAlive = PoolConfig.keepAlive;
      String name = PoolConfig.name;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      dispatcher.scheduler = new ThreadPool(coreSize, maxSize, keepAlive, name);
      Default = dispatcher;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      // Submits with mode value 6, while dispatchUnconfined submits with 2.
      ThreadPool.submit(this.scheduler, runnable, 6);
   }

   @Override
   public final void dispatchUnconfined(CoroutineContext context, Runnable runnable) {
      ThreadPool.submit(this.scheduler, runnable, 2);
   }

   @Override
   public final Dispatcher limitedParallelism(int parallelism) {
      RangeChecks.check(parallelism);
      // A limit at or above the pool's core size cannot restrict anything, so this is returned.
      // With a core size of 8, a request for 4 returns the superclass's limited view.
      return parallelism >= PoolConfig.coreSize ? this : super.limitedParallelism(parallelism);
   }

   @Override
   public final void close() {
      // close always throws, so the shared instance stays usable.
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }
}
