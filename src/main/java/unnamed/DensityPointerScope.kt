/*
 * Adapts a PointerInputScope into a suspending PointerEventScope, and delegates density calls to
 * that scope. An event wait parks its continuation in pendingContinuation together with the
 * requested pass. The timeout helpers fail that same continuation from a job launched in the
 * pointer scope's coroutine scope. The object is also the Continuation of the handler it runs: on
 * completion it removes itself from the scope's pending collection under the scope's lock, then
 * hands the result to outerContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityPointerScope(
    val pointerScope: PointerInputScope,
    val outerContinuation: CancellableContinuation<Any?>
) : PointerEventScope, Density by pointerScope, Continuation<Any?> {

    /**
     * Pass requested by the latest awaitEvent call; it starts as Main.
     */
    var pass = PointerEventPass.Main

    var pendingContinuation: CancellableContinuation<Any?>? = null

    suspend fun awaitEvent(
        pass: PointerEventPass
    ): Any? {
        // Suspends until something resumes pendingContinuation; the single field holds one wait,
        // so a new call replaces the previous continuation.
        return suspendCancellableCoroutine { continuation ->
            this.pass = pass
            pendingContinuation = continuation
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        synchronized(pointerScope.lock) {
            pointerScope.pending.remove(this)
        }
        // The outer continuation is resumed after unregistering, outside the lock.
        outerContinuation.resumeWith(result)
    }

    suspend fun <T> awaitWithTimeoutOrNull(
        timeoutMillis: Long,
        block: suspend PointerEventScope.() -> T
    ): T? = try {
        awaitWithTimeout(timeoutMillis, block)
    } catch (exception: PointerEventTimeoutException) {
        null
    }

    suspend fun <T> awaitWithTimeout(
        timeoutMillis: Long,
        block: suspend PointerEventScope.() -> T
    ): T {
        if (timeoutMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutException(timeoutMillis)))
        }
        val job = pointerScope.coroutineScope.launch {
            delay(timeoutMillis)
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutException(timeoutMillis)))
        }
        return try {
            block()
        } finally {
            // Cancelled in finally so the timer cannot fail a later wait once block has returned
            // or thrown.
            job.cancel(TimeoutCancelledException)
        }
    }

    // Half the amount by which the minimum touch target exceeds the bounds, per axis, packed as two floats
    val center: Long
        get() {
            val touchTargetSize = pointerScope.toSize(
                layoutNodeOf(pointerScope).viewConfiguration.minimumTouchTargetSize
            )
            val bounds = pointerScope.boundsSize
            val horizontal = max(
                0f,
                Float.fromBits((touchTargetSize shr 32).toInt()) - (bounds shr 32).toInt()
            ) / 2f
            val vertical = max(
                0f,
                Float.fromBits((touchTargetSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()
            ) / 2f
            // Example: a 48x48 target with 40x30 bounds gives 4 horizontally and 9 vertically.
            return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
        }

    val viewConfiguration: ViewConfiguration
        get() = layoutNodeOf(pointerScope).viewConfiguration
}
