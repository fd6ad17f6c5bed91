// kotlinx.coroutines' AbortFlowException under a scrambled name: thrown to stop a flow early, carrying
// the hash of the owner that raised it (k).
package unnamed

import java.util.concurrent.CancellationException

/**
 * Keeps an int, where kotlinx.coroutines keeps the owner object.
 */
class ks4(@JvmField val k: Int) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
