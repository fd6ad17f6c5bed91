package unnamed

/** Identifies one queue window: its timeline uid, media id and where it loads from. */
data class TrackKey(
    @JvmField val uid: Any?,
    @JvmField val mediaId: String?,
    @JvmField val localConfiguration: Any?,
)
