// Stand-in for the session holder that JobSwapper starts its blocks on (a coroutine scope under its
// scrambled name): b(block) launches the suspend block in the scope with the scope as receiver, and
// cancel() cancels the block it launched last.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class qo3(@JvmField val scope: CoroutineScope) {
    @Volatile
    private var job: Job? = null

    fun b(block: yh1) {
        job = scope.launch { block.g(this) }
    }

    fun cancel() {
        job?.cancel()
    }
}
