/*
 * Two-argument invokable that hands the caller's continuation straight to the fling behavior's
 * queue of pending scroll deltas.
 */
package unnamed

/**
 * busyReceive of ViewFlingBehavior: waits for the next queued scroll delta. Invoked as
 * (scope, continuation); returns the delta or COROUTINE_SUSPENDED.
 */
class BehaviorLambda(
    @JvmField val behavior: ViewFlingBehavior,
    completion: Any?,
    @JvmField val kind: Int,
) : Invokable2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = behavior.pendingDeltas.receive(continuation)
}
