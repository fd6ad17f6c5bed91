package unnamed

class ActionDispatcher(
    private val service: BonesBackgroundTask,
    private val repository: AnimatedLayout
) {
    suspend operator fun invoke(old: LayoutState, new: LayoutEvent) {
        // Both arguments old and new are ignored except for passing old along.
        service.invoke(RepositoryAction(repository, old, 2))
    }
}
