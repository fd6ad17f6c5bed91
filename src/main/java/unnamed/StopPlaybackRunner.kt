/*
 * Stops playback once owner is ready. The current entry's id and position are recorded in the
 * store when both exist, and stopped is set either way.
 */
package unnamed

class StopPlaybackRunner(
    val owner: PlaybackOwner
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.awaitReady()
        owner.currentEntry()?.let { entry ->
            val id: String = entry.first as String
            val position: Long = (entry.second as LongValue).value
            owner.store?.let { store ->
                (store as PlaybackStoreImpl).record(id, position)
            }
        }

        owner.stopped = true
    }
}
