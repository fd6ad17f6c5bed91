package unnamed

/** A Wave queue staged for the player: the items, where to start and from which position. */
data class PendingQueue(
    @JvmField val items: List<MediaItem>,
    @JvmField val startIndex: Int,
    @JvmField val startPositionMs: Long,
)
