/*
 * Continuation-passing entry into DensityPointerScope.awaitWithTimeout: the same call serves both
 * the first invocation and the re-entry after a suspended wait.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * DensityPointerScope.awaitWithTimeout called with the caller's continuation. The wait runs with a
 * JobContinuation as its frame: when it ends after suspending, the frame comes back here marked
 * resumed (sign bit of its label) and the wait's result is handed on to the caller.
 */
object SuspendSteps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(scope: DensityPointerScope?, timeoutMillis: Long, block: Any?, continuation: Continuation<Any?>): Any? {
        // Only a JobContinuation whose label has its top bit set is a returning frame; anything
        // else starts a new wait.
        if (continuation is JobContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Subtracting Int.MIN_VALUE clears that bit, e.g. a label of Int.MIN_VALUE becomes 0.
            continuation.label -= Int.MIN_VALUE
            ResultChecks.throwOnFailure(continuation.result)
            return continuation.result
        }
        val frame = JobContinuation(continuation)
        frame.job = scope
        val wait: suspend () -> Any? = {
            scope!!.awaitWithTimeout(timeoutMillis, block as suspend PointerEventScope.() -> Any?)
        }
        // Returns the wait's value directly when it finishes without suspending, otherwise
        // COROUTINE_SUSPENDED.
        return wait.startCoroutineUninterceptedOrReturn(frame)
    }
}
