// Stand-in for Compose UI's AwaitPointerEventScope as a suspend lambda's state machine calls it:
// awaitEvent(pass, continuation) is awaitPointerEvent(pass), which returns the next PointerEventData
// or COROUTINE_SUSPENDED and resumes the continuation with it.
package unnamed

import kotlin.coroutines.Continuation

interface PointerEventScopeHandle {
    fun awaitEvent(pass: EventPass?, continuation: Continuation<Any?>): Any?
}
