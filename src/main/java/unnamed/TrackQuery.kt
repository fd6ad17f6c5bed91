/*
 * Play-history DAO: TrackQueryImpl builds the insert, the per-track count and the full scan
 * inline, and hands the time-window and last-played queries to QueryTask and PlayStatsQuery.
 */
package unnamed

/** The play history (play_events): one row per play (kind 0) or skip (kind 1) of a track. */
interface TrackQuery {
    val database: DatabaseBase

    suspend fun insert(trackId: Long, timestamp: Long, kind: Int): Long

    /** Plays (kind 0) of each of the given tracks that has any. */
    suspend fun getPlayCounts(trackIds: List<Long>): List<WeightedTrack>

    /** Plays since the given time, most-played first. */
    suspend fun countsSince(since: Long): List<WeightedTrack>

    /** The latest event of the track before the given time, or 0. */
    suspend fun lastPlayedBefore(trackId: Long, before: Long): Long

    /** Every event, as the rating cache reads them. */
    suspend fun allEvents(): List<DecayInput>
}

class TrackQueryImpl(override val database: DatabaseBase) : TrackQuery {
    /**
     * The timestamp and kind are bound exactly as given, so callers supply the time.
     */
    override suspend fun insert(trackId: Long, timestamp: Long, kind: Int): Long =
        hr3.C(database, false, true, { c: Database ->
            c.insert("INSERT INTO play_events (trackId, timestamp, kind) VALUES (?, ?, ?)", trackId, timestamp, kind)
        }) as Long

    @Suppress("UNCHECKED_CAST")
    override suspend fun getPlayCounts(trackIds: List<Long>): List<WeightedTrack> {
        // Returns without touching the database when no ids are given.
        if (trackIds.isEmpty()) return emptyList()
        // One placeholder per id, e.g. three ids give "?,?,?", bound in order by the spread below.
        val marks = trackIds.joinToString(",") { "?" }
        // Tracks with no kind-0 rows are left out of the result rather than reported as 0;
        // WeightedTrack takes the count first and the id second.
        return hr3.C(database, true, false, { c: Database ->
            c.queryList(
                "SELECT trackId, COUNT(*) AS plays FROM play_events WHERE kind = 0 AND trackId IN ($marks) GROUP BY trackId",
                *trackIds.toTypedArray(),
            ) { WeightedTrack(it.getLong(1).toInt(), it.getLong(0)) }
        }) as List<WeightedTrack>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun countsSince(since: Long): List<WeightedTrack> =
        hr3.C(database, true, false, QueryTask(since, 6)) as List<WeightedTrack>

    override suspend fun lastPlayedBefore(trackId: Long, before: Long): Long =
        hr3.C(database, true, false, PlayStatsQuery(0, trackId, before)) as Long

    /**
     * Reads every row with no filter, converting kind from long to int.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun allEvents(): List<DecayInput> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT trackId, timestamp, kind FROM play_events") { DecayInput(it.getLong(0), it.getLong(1), it.getLong(2).toInt()) }
        }) as List<DecayInput>
}
