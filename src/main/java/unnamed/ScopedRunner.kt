/*
 * Builds a two-argument coroutine body that runs block on scopeContext. g casts its first argument
 * to CoroutineScope, makes a copy through o bound to the given completion, and starts the copy
 * with r(Unit). r builds an xm0 from the stored fields and hands it to h00.d0, with this instance
 * as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScopedRunner(
    context: CoroutineContext,
    deviceId: cx3,
    delay: Boolean,
    value: Boolean,
    mountId: kh1,
    completion: Continuation<Any?>
) : vj4(2, completion), yh1 {
    val scopeContext: CoroutineContext

    val scope: cx3

    val allowRetry: Boolean

    val useCache: Boolean

    val block: kh1

    /**
     * Set before d0 is called, so any later r call on this instance takes the early branch and
     * returns its argument.
     */
    var started: Boolean = false

    override fun g(value: Any?, completion: Any?): Any? {
        val receiver = value as CoroutineScope
        return (o(completion as Continuation<Any?>, receiver) as ScopedRunner).r(Unit)
    }

    init {
        this.scopeContext = context
        this.scope = deviceId
        this.allowRetry = delay
        this.useCache = value
        this.block = mountId
    }

    /**
     * Copies all five fields into a new instance with started false, so each g call runs on its
     * own state.
     */
    override fun o(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return ScopedRunner(
            scopeContext,
            scope,
            allowRetry,
            useCache,
            block,
            completion
        )
    }

    // Runs the block on the captured context
    override fun r(result: Any?): Any? {
        if (started) {
            x32.Y(result)
            return result
        }

        x32.Y(result)
        val body = xm0(scope, allowRetry, useCache, block, null)
        started = true
        return h00.d0(scopeContext, body, this)
    }
}
