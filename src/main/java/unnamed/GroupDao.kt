package unnamed

/** The rating cache: per-track decayed votes (rating_cache) and the zone it was built for (rating_cache_state). */
interface GroupDao {
    val database: DatabaseBase

    suspend fun get(trackId: Long): CachedRating?

    suspend fun getAll(): List<CachedRating>

    suspend fun upsert(ratings: List<CachedRating>)

    suspend fun clear()

    suspend fun getState(): RatingCacheState?

    suspend fun setState(state: RatingCacheState)
}

class GroupDaoImpl(override val database: DatabaseBase) : GroupDao {
    override suspend fun get(trackId: Long): CachedRating? =
        hr3.C(database, true, false, QueryTask(trackId, 7)) as CachedRating?

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAll(): List<CachedRating> =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT trackId, dayVotes, dayWeight, nightVotes, nightWeight, total, lastPlayed FROM rating_cache") {
                CachedRating(it.getLong(0), it.getDouble(1), it.getDouble(2), it.getDouble(3), it.getDouble(4), it.getLong(5).toInt(), it.getLong(6))
            }
        }) as List<CachedRating>

    override suspend fun upsert(ratings: List<CachedRating>) {
        hr3.C(database, false, true, { c: Database ->
            for (r in ratings) {
                c.run(
                    "INSERT OR REPLACE INTO rating_cache (trackId, dayVotes, dayWeight, nightVotes, nightWeight, total, lastPlayed) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    r.trackId, r.dayVotes, r.dayWeight, r.nightVotes, r.nightWeight, r.total, r.lastPlayed,
                )
            }
        })
    }

    override suspend fun clear() {
        hr3.C(database, false, true, { c: Database ->
            c.run("DELETE FROM rating_cache")
            c.run("DELETE FROM rating_cache_state")
        })
    }

    override suspend fun getState(): RatingCacheState? =
        hr3.C(database, true, false, { c: Database ->
            c.queryList("SELECT id, zone FROM rating_cache_state LIMIT 1") { RatingCacheState(it.getText(1), it.getLong(0).toInt()) }
                .firstOrNull()
        }) as RatingCacheState?

    override suspend fun setState(state: RatingCacheState) {
        hr3.C(database, false, true, { c: Database ->
            c.run("DELETE FROM rating_cache_state")
            c.run("INSERT INTO rating_cache_state (id, zone) VALUES (?, ?)", state.ratingId, state.zone)
        })
    }
}
