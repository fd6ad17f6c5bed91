// kotlin.coroutines.CoroutineContext under its scrambled name.
package unnamed

typealias ok0 = kotlin.coroutines.CoroutineContext
