/*
 * A suspend lambda object whose body is a single SyncRepository.refreshSnapshot call on the held
 * repository and id, returning Unit once that finishes.
 */
package unnamed

/**
 * The playlist DAO's delete transaction: removes playlist id's entries and then the playlist row
 * (SyncRepository.refreshSnapshot), both in the one transaction its caller opens.
 */
class TimestampTransaction(
    val repository: SyncRepository,
    val id: Long,
    val completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        SyncRepository.refreshSnapshot(repository, id)
        return Unit
    }
}
