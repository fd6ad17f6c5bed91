/*
 * A single-method interface taking an explicit continuation, so Java callers can implement a
 * suspend-style load.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The loading side of ThrottledLoader, called as a state machine calls a suspend function. */
fun interface DataLoader {
    fun load(continuation: Continuation<Any?>): Any?
}
