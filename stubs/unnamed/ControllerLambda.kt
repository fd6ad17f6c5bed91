// The launched block of Material3's tooltip hover handling under an invented name (kind 2): shows the
// tooltip of the controller. Invoked as (scope, continuation), as launch invokes suspend lambdas.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ControllerLambda(
    @JvmField val controller: HoverController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : Invokable2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = {
            controller.show()
            Unit
        }
        return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
