package unnamed

/** A likes row: the track and when it was liked (ms). */
class SyncEntry(@JvmField val trackId: Long, @JvmField val likedAt: Long)
