/*
 * Splits scanned songs into entries to write and songs to read by comparing each song with the
 * stored entry of the same track id. Stored entries are first indexed in a HashMap, so each song
 * is matched with one lookup. Stored entries with no scanned song appear in neither list, and both
 * lists keep the scan's order.
 */
package unnamed

/**
 * MediaStore compared with the stored tag index: [ready] holds the entries that can be written at
 * once (new or changed tracks, with what MediaStore already tells), [pending] the songs whose
 * tags and audio quality still have to be read from the file.
 */
class IndexDiff(
    @JvmField val ready: List<TrackTag>,
    @JvmField val pending: List<Song>,
)

object Diffing {
    /**
     * Compares the scanned songs with the stored entries. A song without an entry, or whose file
     * changed since its entry was written, gets a fresh entry in ready and is pending; a song whose
     * entry matches its modification time is pending only while its audio quality was not read.
     */
    @JvmStatic
    fun diff(scanned: List<*>?, stored: Set<*>): IndexDiff {
        val byTrackId = HashMap<Long, TrackTag>()
        for (entry in stored) {
            // Every stored element must be a TrackTag; anything else throws ClassCastException.
            val tag = entry as TrackTag
            // When two stored entries share a trackId, the one iterated last wins.
            byTrackId[tag.trackId] = tag
        }
        val ready = ArrayList<TrackTag>()
        val pending = ArrayList<Song>()
        // A null scan behaves like an empty one and gives two empty lists.
        for (item in scanned.orEmpty()) {
            val song = item as Song
            val entry = byTrackId[song.songId]
            // Example: an entry with dateModified 100 against a song with dateModifiedSec 250
            // counts as changed, so the song gets a new entry and is pending.
            if (entry == null || entry.dateModified != song.dateModifiedSec) {
                // The stored entry is superseded by a new one built from the song rather than
                // updated in place.
                ready.add(TrackTag.create(song.songId, song.dateModifiedSec, song.mimeType))
                pending.add(song)
            } else if (!entry.complete) {
                pending.add(song)
            }
        }
        return IndexDiff(ready, pending)
    }
}
