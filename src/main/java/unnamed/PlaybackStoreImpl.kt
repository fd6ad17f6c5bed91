/*
 * Saves how far into a track playback got, with the current wall-clock time, through the DAO.
 */
package unnamed

/** Records where playback of a track stopped (track_positions), keyed by its numeric media id. */
class PlaybackStoreImpl(private val dao: TrackPositionDao) {
    suspend fun record(id: String, position: Long) {
        // An id such as "abc" gives null, so nothing is written.
        val trackId = id.toLongOrNull() ?: return
        dao.save(TrackPosition(trackId, position, System.currentTimeMillis()))
    }
}
