// A pointer-input suspend block under a scrambled name (kind 6): in the scope's awaitPointerEventScope it
// waits for the first change that passes changedToUp and hands it to the target.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class lm(
    private val scope: rl3,
    private val target: ao4,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val change = scope.a { ComposeHelpers.firstMatchingResult(this) }
        target.result = change
        return Unit
    }
}
