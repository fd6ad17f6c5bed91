// Holder handing on to kotlinx.coroutines' Deferred.await as a suspend (CoroutineScope) -> T block,
// for Java callers that run it through runBlocking.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class DeferredAwait(private val deferred: Deferred<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
