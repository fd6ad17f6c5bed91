package unnamed

/**
 * The song menu's dislike (TaskRunner kind 25): records that [song] is disliked in the library
 * database the library model holds.
 */
class Binder(
    private val repository: Repository,
    private val song: Song,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.database?.likesDao()?.dislike(song.songId, System.currentTimeMillis())
    }
}
