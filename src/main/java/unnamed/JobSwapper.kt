/*
 * Keeps at most one pending continuation in the shared currentJob reference. swapAndAwait wraps
 * the caller's continuation in an x40, stores it, calls s(null) on whatever it displaced, hands
 * block to handler and returns x.t(). The remaining overrides forward to cc or return b8.R.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class JobSwapper(
    val currentJob: AtomicReference<Any?>,
    val handler: qo3
) : mk0 {
    override fun B(operation: yh1, initial: Any?): Any? {
        return operation.g(initial, this)
    }

    override fun H(key: CoroutineContext.Key<*>): CoroutineContext {
        return cc.Z(this, key)
    }

    // Replaces and cancels the previously waiting continuation, then suspends until cancelled
    suspend fun swapAndAwait(block: yh1): Nothing = suspendCoroutineUninterceptedOrReturn { uCont ->
        val x = x40(1, g73.G(uCont))
        x.u()

        x.w(ye(handler, 1))
        // getAndSet stores and reads in one atomic step, so two concurrent callers never both
        // displace the same predecessor.
        val value: w40? = currentJob.getAndSet(x) as w40?

        if (value != null) {
            value.s(null)
        }

        handler.b(block)

        x.t()
    }

    override val key: CoroutineContext.Key<*> get() {
        return b8.R
    }

    override fun r(context: CoroutineContext): CoroutineContext {
        return cc.b0(this, context)
    }

    override fun x(key: CoroutineContext.Key<*>): mk0? {
        return cc.R(this, key)
    }
}
