// AndroidX concurrent's CallbackToFutureAdapter.SafeFuture under a scrambled name: the future handed out
// (k = the ResolvableFuture behind it); cancelling it tells the completer's cancellation future.
package unnamed

import com.google.common.util.concurrent.ListenableFuture

/**
 * Holds its completer strongly, where AndroidX holds it through a WeakReference.
 */
class n40 private constructor(
    private val completer: k40,
    @JvmField val k: uu3,
) : ListenableFuture<Any?> by k {
    constructor(completer: k40) : this(completer, uu3())

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = k.cancel(mayInterruptIfRunning)
        if (cancelled) {
            completer.c?.set(null)
        }
        return cancelled
    }
}
