/*
 * Suspending action that stores a dislike stamped with the current time, then asks the app
 * container to refresh for that song.
 */
package unnamed

/**
 * The song menu's dislike (TaskRunner kind 25): records that [song] is disliked in the library
 * database the library model holds, and has the app container reread its excluded songs.
 */
class Binder(
    private val repository: Repository,
    private val song: Song,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With no database or DAO nothing is stored, but the refresh below still runs.
        repository.database?.likesDao()?.dislike(song.songId, System.currentTimeMillis())
        // the app's excluded songs are reread (as SuspendTask label 17: appContainer.refresh(id, emptySet()))
        dev.bones.player.BonesApp.appContainer?.refresh(song.songId, emptySet())
    }
}
