// Kotlin names of kotlinx.coroutines / stdlib types under their scrambled names: oj0 is
// kotlin.coroutines.Continuation, xk0 is kotlinx.coroutines.CoroutineScope. (Java callers name the
// real types.)
package unnamed

typealias oj0 = kotlin.coroutines.Continuation<Any?>

typealias xk0 = kotlinx.coroutines.CoroutineScope
