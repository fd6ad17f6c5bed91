/*
 * Holds two state flows: the songs and a set of selected ids. update replaces the songs without
 * touching the selection, so sync must follow to prune ids whose songs are gone.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A remote library's songs last read and the ids selected from them (liked first), kept between
 * tree loads; the device's library (LibraryRepository) has none.
 */
class LibraryCache {
    @JvmField val songs = MutableStateFlow<List<Song>>(emptyList())
    @JvmField val selectionFlow = MutableStateFlow<Set<Long>>(emptySet())

    fun update(list: List<Song>) {
        songs.value = list
    }

    /** Drops selected ids whose songs are gone. */
    fun sync() {
        val present = songs.value.mapTo(HashSet()) { it.songId }
        // Example: songs with ids 1 and 2 and a selection of 2 and 3 leave just 2; LinkedHashSet
        // keeps the remaining ids in their order.
        selectionFlow.value = selectionFlow.value.filterTo(LinkedHashSet()) { it in present }
    }
}
