package unnamed

/**
 * Points a song of the same album as [song] at the downloaded cover [path]; other songs are
 * returned unchanged. [kind] is the copy mask the caller passes (every field but the cover kept).
 */
class SongArtUpdate(
    private val song: Song,
    private val path: String,
    @JvmField val kind: Int,
) : (Song) -> Song {
    override fun invoke(other: Song): Song {
        if (other.albumId != song.albumId) return other
        return Song.copy(other, 0L, 0, null, path, null, null, null, 0, 0, 0, null, null, 0x3F6041)
    }
}

/** Kotlin callers name Song's songId id, and its date fields without their unit. */
val Song.id: Long get() = songId
val Song.dateModified: Long get() = dateModifiedSec
val Song.dateAdded: Long get() = dateAddedSec
