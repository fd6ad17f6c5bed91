// Stand-in for kotlinx.coroutines' CoroutineScheduler: a pool of named daemon workers (core size
// kept alive, idle extra workers leave after keepAlive ns) that runs submitted tasks.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool {
    public final int coreSize;
    public final int maxSize;
    public final long keepAlive;
    public final String name;
    private final ThreadPoolExecutor executor;

    public ThreadPool(int coreSize, int maxSize, long keepAlive, String name) {
        this.coreSize = coreSize;
        this.maxSize = maxSize;
        this.keepAlive = keepAlive;
        this.name = name;
        AtomicInteger count = new AtomicInteger();
        // an unbounded queue: the pool grows to coreSize workers, and tasks wait for a free one
        this.executor = new ThreadPoolExecutor(coreSize, coreSize, keepAlive, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    /** Runs the task on a worker; flags 2 marks a yield (unconfined) dispatch, 6 a normal one. */
    public static void submit(ThreadPool pool, Runnable task, int flags) {
        // flags is ignored and maxSize unused: all tasks share one queue and coreSize workers,
        // where kotlinx adds workers for blocking tasks.
        pool.executor.execute(task);
    }
}
