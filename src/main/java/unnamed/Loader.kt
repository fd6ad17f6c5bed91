/*
 * Wraps a suspend lambda as a suspend function of CoroutineScope. invoke ignores the scope and
 * just awaits work, so repository, completion and kind are accepted but never kept.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Launched by TaskRunner kind 25 on the library model's scope: runs [work] (a Binder) there. */
class Loader(
    @Suppress("UNUSED_PARAMETER") repository: Repository,
    private val work: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        work()
    }
}
