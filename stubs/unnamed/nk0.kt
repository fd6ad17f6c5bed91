// kotlin.coroutines.CoroutineContext.Key under its scrambled name.
package unnamed

typealias nk0 = kotlin.coroutines.CoroutineContext.Key<*>
