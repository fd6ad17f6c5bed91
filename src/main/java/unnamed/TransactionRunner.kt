package unnamed

import kotlinx.coroutines.CoroutineScope

class TransactionRunner(val kind: Byte, val store: suspend () -> Any?) : suspend (Any?) -> Any? {
    /**
     * Without an explicit kind, the context check of kind 2 is used.
     */
    constructor(store: suspend () -> Any?) : this(2, store)

    override suspend fun invoke(input: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                input as TransactionScope
                return store()
            }

            1 -> {
                input as TransactionScope
                return store()
            }

            else -> {
                // Kind 2 demands that the caller is already inside a transaction, and fails
                // otherwise.
                if ((input as CoroutineScope).coroutineContext[TransactionElement.Key] != null) {
                    return store()
                }
                error("Expected a TransactionElement in the CoroutineContext but none was found.")
            }
        }
    }
}
