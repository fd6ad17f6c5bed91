package unnamed

/**
 * Hands the captured values on to [EntryStore.save].
 */
class DelegatingSuspendLambda(
    val store: EntryStore,
    val id: Long,
    val name: String,
    val items: ArrayList<*>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Returns whatever save returns, unchanged.
        return EntryStore.save(store, id, name, items)
    }
}
