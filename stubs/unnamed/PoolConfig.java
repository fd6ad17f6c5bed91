// Stand-in for kotlinx.coroutines' scheduler settings (CORE_POOL_SIZE, MAX_POOL_SIZE,
// IDLE_WORKER_KEEP_ALIVE_NS, DEFAULT_SCHEDULER_NAME).
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PoolConfig {
    /**
     * Unlike kotlinx.coroutines, no system property can override these.
     */
    public static final int coreSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int maxSize = 2097150;
    public static final long keepAlive = TimeUnit.SECONDS.toNanos(60);
    public static final String name = "DefaultDispatcher";

    private PoolConfig() {
    }
}
