package unnamed

/** A playlist as the browse tree shows it: its id, its name and its tracks' ids in order. */
class Playlist(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val trackIds: List<Long>,
)
