// Stand-in for Room's TransactionScope and TransactionElement: the scope a transaction block runs
// in, and the coroutine-context element that marks a coroutine as inside a transaction.
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

interface TransactionScope {
    val database: DatabaseBase
}

class TransactionElement(override val database: DatabaseBase) :
    AbstractCoroutineContextElement(Key), TransactionScope {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

/** What a transaction block is given: the transaction's scope, also usable as its coroutine scope. */
class TransactionCoroutineScope(
    override val database: DatabaseBase,
    override val coroutineContext: CoroutineContext,
) : TransactionScope, kotlinx.coroutines.CoroutineScope
