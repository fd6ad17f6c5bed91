/*
 * Builds TrackCopies groups in two passes: songs are bucketed by content hash or id, then each
 * bucket's primary is chosen by sorting a copy of the bucket with a four-level comparator. The
 * file also offers Kotlin aliases for a group's fields and the GroupingResult bundle.
 */
package unnamed

/**
 * Groups copies of one recording: songs sharing a content hash form one group; a song without a
 * hash is a group of its own. The primary of a group is the copy with the largest weight (play
 * count), then a lossless copy, then the larger bitrate, then the smallest id.
 */
object TrackGrouper {
    @JvmStatic
    fun group(songs: List<Song>, weights: Map<Long, Int>): List<TrackCopies> {
        // LinkedHashMap keeps the groups in the order in which each key first appears in songs.
        val byKey = LinkedHashMap<Any, MutableList<Song>>()
        for (song in songs) {
            // A hash String never equals a Long id, so an unhashed song cannot join a hashed
            // group.
            val key: Any = song.contentHash ?: song.songId
            byKey.getOrPut(key) { ArrayList() }.add(song)
        }
        // Booleans sort false before true, so sorting descending puts lossless copies first; e.g.
        // two copies with equal weight 3, one lossy at 320 kbps and one lossless, pick the
        // lossless one. Every bucket holds at least one song, so first() cannot fail.
        return byKey.values.map { copies ->
            val primary = copies.sortedWith(
                compareByDescending<Song> { weights[it.songId] ?: 0 }
                    .thenByDescending { it.isLossless() }
                    .thenByDescending { it.bitrate }
                    .thenBy { it.songId }
            ).first()
            TrackCopies(primary, copies)
        }
    }

    /** The groups of [songs], each once (by its primary). */
    @JvmStatic
    fun groupDistinct(songs: List<Song>, weights: Map<Long, Int>): List<TrackCopies> =
        group(songs, weights).distinctBy { it.primary.songId }
}

/** Weights used when no play counts are known: none, so the other rules pick the primary. */
object PlaybackDefaults {
    @JvmField val weights: Map<Long, Int> = emptyMap()
}

/** Kotlin callers call a group of copies SongGroup. */
typealias SongGroup = TrackCopies

@Suppress("UNCHECKED_CAST")
val TrackCopies.songs: List<Song> get() = copies as List<Song>
val TrackCopies.members: List<Song> get() = songs
val TrackCopies.tracks: List<Song> get() = songs
val TrackCopies.lead: Song get() = primary

/** True when any copy of the group is among [excludedIds]. */
fun TrackCopies.isExcluded(excludedIds: Set<Long>): Boolean = containsAny(excludedIds)

/**
 * The library after the folder rules: the songs that passed (with hashes), their groups, the
 * groups once each, and every song id mapped to its group.
 */
class GroupingResult(
    @JvmField val songs: List<Song>,
    @JvmField val groups: List<TrackCopies>,
    @JvmField val distinctGroups: List<TrackCopies>,
    @JvmField val groupsById: Map<Long, TrackCopies>,
)
