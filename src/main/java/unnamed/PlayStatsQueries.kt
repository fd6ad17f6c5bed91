/*
 * Runs fixed play-history and dislike queries on a database connection and maps each row to a
 * small value. Only play events of kind 0 count towards play counts and last-play times.
 */
package unnamed

/** When a track was last played (a row of the last-play query). */
data class TrackPlayTime(val trackId: Long, val playedAt: Long)

/** Play-history reads: kind 19 all-time play counts, most-played first; 20 each track's latest play. */
class PlayStatsQueries(val kind: Byte) : (Database) -> Any? {
    override fun invoke(connection: Database): Any? =
        if (kind.toInt() == 19) {
            connection.queryList("SELECT trackId, COUNT(*) AS plays FROM play_events WHERE kind = 0 GROUP BY trackId ORDER BY plays DESC") {
                // The row's play count (column 1) goes first as an int, and the track id (column
                // 0) second.
                WeightedTrack(it.getLong(1).toInt(), it.getLong(0))
            }
        } else {
            connection.queryList("SELECT trackId, MAX(timestamp) AS playedAt FROM play_events WHERE kind = 0 GROUP BY trackId") {
                TrackPlayTime(it.getLong(0), it.getLong(1))
            }
        }
}

/** Track-list reads: kind 18 the disliked tracks' ids. */
class QueryBlocks(val kind: Byte) : (Database) -> Any? {
    override fun invoke(connection: Database): Any? =
        connection.queryList("SELECT trackId FROM dislikes") { it.getLong(0) }
}
