/*
 * DAO for saved playback positions. The implementation sends reads through hr3.C with the flags
 * (true, false) and writes with (false, true).
 */
package unnamed

/** Where playback of each long track stopped (track_positions). */
interface TrackPositionDao {
    val database: DatabaseBase

    suspend fun get(trackId: Long): TrackPosition?

    suspend fun save(position: TrackPosition)

    suspend fun delete(trackId: Long)
}

class TrackPositionDaoImpl(override val database: DatabaseBase) : TrackPositionDao {
    /**
     * The nullable cast lets a missing row come back as null.
     */
    override suspend fun get(trackId: Long): TrackPosition? =
        hr3.C(database, true, false, QueryTask(trackId, 15)) as TrackPosition?

    override suspend fun save(position: TrackPosition) {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key, so saving again
        // replaces the row rather than adding one.
        hr3.C(database, false, true, { c: Database ->
            c.run(
                "INSERT OR REPLACE INTO track_positions (trackId, positionMs, updatedAt) VALUES (?, ?, ?)",
                position.trackId, position.positionMs, position.updatedAt,
            )
        })
    }

    override suspend fun delete(trackId: Long) {
        hr3.C(database, false, true, QueryTask(trackId, 14))
    }
}
