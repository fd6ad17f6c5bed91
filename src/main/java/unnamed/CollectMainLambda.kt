/*
 * Runs a state machine over pointer events. Each call to invoke builds a fresh copy bound to the
 * given pointer scope and starts it. That copy waits for an event on the Main pass, handles it and
 * waits again, re-entering invokeSuspend each time an await suspends. The fields pass, started and
 * eventScope carry its state across those suspensions.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Listens to pointer events on the main pass: an enter event launches the [controller]'s
 * coroutine in [scope], an exit event resets the [controller].
 */
class CollectMainLambda(
    @JvmField val scope: CoroutineScopeHandle,
    @JvmField val controller: HoverController,
    completion: ContinuationHandle?,
) : RestrictedCoroutineLambda(completion), Invokable2 {

    @JvmField
    var pass: EventPass? = null

    @JvmField
    var started: Boolean = false

    @JvmField
    var eventScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as PointerEventScopeHandle
        (create(p2 as ContinuationHandle, pointerScope) as CollectMainLambda).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        val lambda = CollectMainLambda(scope, controller, continuation)
        lambda.eventScope = value
        return lambda
    }

    /**
     * On the first run started is false, so the pass is fixed to Main and the first await happens
     * here. On a resumption the awaited event arrives as result and goes straight into the loop.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        val currentPass: EventPass?
        val pointerScope: PointerEventScopeHandle
        if (started) {
            currentPass = pass
            pointerScope = eventScope as PointerEventScopeHandle
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            pointerScope = eventScope as PointerEventScopeHandle
            currentPass = EventPass.Main
            eventScope = pointerScope
            pass = currentPass
            started = true
            outcome = pointerScope.awaitEvent(currentPass, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        while (true) {
            val event = outcome as PointerEventData
            // only changes of pointer type 2 are handled
            if ((event.changes[0] as PointerChange).pointerType == 2) {
                val type = event.type
                // Type 4 launches a new ControllerLambda for the controller in scope without
                // waiting for it, and type 5 calls reset inline. Any other type is ignored.
                if (type == 4) {
                    val enter = ControllerLambda(controller, null, 2)
                    BuildersKt.launchDefault(scope, null, null, enter, 3)
                } else if (type == 5) {
                    controller.reset()
                }
            }
            // The fields are stored again before every await, so a resumption finds the same scope
            // and pass.
            eventScope = pointerScope
            pass = currentPass
            started = true
            outcome = pointerScope.awaitEvent(currentPass, this)
            if (outcome === suspended) {
                return suspended
            }
        }
    }
}
