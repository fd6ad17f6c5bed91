/*
 * Hands the repository and old scope to the background task, which either returns a result
 * directly or suspends.
 */
package unnamed

class ActionDispatcher(
    private val service: BonesBackgroundTask,
    private val repository: AnimatedLayout
) {
    suspend operator fun invoke(old: AnchoredDragScope, new: LayoutEvent) {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { service.invoke(RepositoryAction(repository, old, 2), it) }
    }
}
