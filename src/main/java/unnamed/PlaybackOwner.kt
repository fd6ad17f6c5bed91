package unnamed

/** What StopPlaybackRunner stops: the current entry (media id and position) and where it is recorded. */
interface PlaybackOwner {
    /** Suspends until the entry and the store are settled. */
    suspend fun awaitReady()

    /** The media id (first) and position (second, a LongValue), or null without an entry. */
    fun currentEntry(): Pair<Any?, Any?>?

    val store: PlaybackStoreImpl?

    var stopped: Boolean
}
