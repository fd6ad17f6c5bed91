// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (internal to the library) under its
// scrambled name: thrown by a collector (its owner, field j) to stop collecting early.
package unnamed

import kotlinx.coroutines.CancellationException

class j(@JvmField val j: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
