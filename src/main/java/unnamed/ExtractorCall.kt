/*
 * Defines a suspending call with two steps: processing in the caller's coroutine scope, and
 * fetching ids.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** A call run in a coroutine: process works in the caller's scope; fetchIds loads the ids it needs. */
interface ExtractorCall {
    suspend fun process(scope: CoroutineScope): Any?

    suspend fun fetchIds(): Any?
}
