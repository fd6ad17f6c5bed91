/*
 * Calls SyncRepository.buildDailyLabel with the captured values; items is cast to ArrayList<Long>
 * without checking its elements.
 */
package unnamed

/**
 * Hands the captured values on to [SyncRepository.buildDailyLabel].
 */
class DelegatingSuspendLambda(
    val store: SyncRepository,
    val id: Long,
    val name: String,
    val items: ArrayList<*>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return SyncRepository.buildDailyLabel(store, id, name, items as ArrayList<Long>)
    }
}
