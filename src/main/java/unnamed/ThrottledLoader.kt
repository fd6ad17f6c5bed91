/*
 * Guards one cached value with an AsyncLockImpl. fetchCached takes the lock, returns the cached
 * value when the key matches and it is recent, otherwise loads from source and stores the value,
 * time and key, then releases the lock. The frame carries lock, key and label across the two
 * suspension points: lock acquisition (label 1) and load (label 2). Failures during the load or
 * the cache update release the lock before they are rethrown.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ThrottledLoader(val source: DataLoader) {

    /**
     * Null means nothing is cached, so a null load result is reloaded on the next call.
     */
    var cachedValue: Any? = null
    var cachedAt: Long = 0L
    var cachedKey: Long = 0L
    val mutex: AsyncLockImpl

    init {
        val clock = TimeProvider.INSTANCE
        mutex = AsyncLockImpl()
    }

    // Reuses the cached value for the same key for up to 30 seconds; loads run under the lock.
    fun fetchCached(key: Long, continuation: ContinuationFrame): Any? {
        val frame: FetchFrame
        // A set top bit marks a frame being resumed; clearing it gives the label to continue from.
        if (continuation is FetchFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FetchFrame(this, continuation)
        }
        var value = frame.result
        val label = frame.label
        val suspended: Any = COROUTINE_SUSPENDED
        var requestedKey = key
        val lock: AsyncLock
        var loaded = false
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(value)
                val mutex = this.mutex
                lock = mutex
                frame.lock = lock
                frame.key = requestedKey
                frame.label = 1
                if (mutex.lock(frame) === suspended) {
                    return suspended
                }
            }
            1 -> {
                requestedKey = frame.key
                lock = frame.lock
                ResultUtils.throwIfFailure(value)
            }
            2 -> {
                requestedKey = frame.key
                lock = frame.lock
                try {
                    ResultUtils.throwIfFailure(value)
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                // Marks value as a fresh load result, so the cache check is skipped and the value
                // is stored.
                loaded = true
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        var cached = false
        if (!loaded) {
            try {
                value = cachedValue
                // For example, key 5 loaded at 1000 ms and asked for again at 25000 ms gives 24000
                // < 30000, a hit; at 31000 ms it reloads, and a different key always reloads.
                if (value != null && cachedKey == requestedKey &&
                    (TimeProvider.INSTANCE.now() as Number).toLong() - cachedAt < 30_000L
                ) {
                    cached = true
                } else {
                    val source = this.source
                    frame.lock = lock
                    frame.key = requestedKey
                    frame.label = 2
                    value = source.load(frame)
                    if (value === suspended) {
                        return suspended
                    }
                }
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
        }
        // A hit does not refresh cachedAt, so the 30-second window is counted from the load.
        if (!cached) {
            try {
                cachedValue = value
                cachedAt = (TimeProvider.INSTANCE.now() as Number).toLong()
                cachedKey = requestedKey
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
        }
        // Released on every normal return, whether the value was a hit or a fresh load.
        lock.unlock(null)
        return value
    }
}
