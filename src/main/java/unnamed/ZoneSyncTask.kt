/*
 * Brings the rating cache up to date step by step and returns stats per track. It reads the stored
 * zone and last folded event id, and empties the cache when no state exists or the zone differs.
 * It then folds every newer play event into a CachedRating per track, writes those back, and
 * records the new last id and zone. Finally it reads the whole cache and scales it to now. All
 * steps use the resolver's single connection.
 */
package unnamed

import java.util.TimeZone

/**
 * ZoneSyncCoroutine's database job, run in one transaction: folds the play events not yet in the
 * rating cache into it (CachedRating.update, day and night in [zone]), then gives each cached
 * track's stats at [now]. rating_cache_state keeps the zone of the cache and the last event folded;
 * a cache of another zone is folded again from the first event.
 */
class ZoneSyncTask(
    private val resolver: SeedQueueResolver,
    private val now: Long,
    private val zone: TimeZone,
) : Computation {
    override fun compute(): Map<Long, PlaybackStat> {
        val c = resolver.database.connection
        // Only the first state row is used. The table is later emptied and rewritten with exactly
        // one row.
        val state = c.queryList("SELECT id, zone FROM rating_cache_state") { RatingCacheState(it.getText(1), it.getLong(0).toInt()) }
            .firstOrNull()
        var lastEvent = 0
        // A different zone puts events on the wrong side of the day/night split, so folding
        // restarts from event 0 over an emptied cache.
        if (state != null && state.zone == zone.id) {
            lastEvent = state.ratingId
        } else {
            c.run("DELETE FROM rating_cache")
        }
        val folded = LinkedHashMap<Long, CachedRating>()
        val events = c.queryList("SELECT id, trackId, timestamp, kind FROM play_events WHERE id > ? ORDER BY id", lastEvent) {
            // lastEvent moves forward as rows are read, so ordering by id leaves it at the highest
            // id. It keeps its value when no newer rows exist.
            lastEvent = it.getLong(0).toInt()
            DecayInput(it.getLong(1), it.getLong(2), it.getLong(3).toInt())
        }
        for (event in events) {
            // A track's first event in this run loads its cached row, or starts a fresh one when
            // there is none. Later events build on the copy in memory, so repeat plays of one
            // track add up.
            val rating = folded[event.trackId] ?: QueryTask(event.trackId, 7).accept(c) as CachedRating? ?: CachedRating(event.trackId)
            folded[event.trackId] = rating.update(event, zone)
        }
        for (r in folded.values) {
            c.run(
                "INSERT OR REPLACE INTO rating_cache (trackId, dayVotes, dayWeight, nightVotes, nightWeight, total, lastPlayed) VALUES (?, ?, ?, ?, ?, ?, ?)",
                r.trackId, r.dayVotes, r.dayWeight, r.nightVotes, r.nightWeight, r.total, r.lastPlayed,
            )
        }
        // Deleting before inserting keeps exactly one state row.
        c.run("DELETE FROM rating_cache_state")
        c.run("INSERT INTO rating_cache_state (id, zone) VALUES (?, ?)", lastEvent, zone.id)

        // The cache's weights grow from 2020-01-01 on; this scale turns them into weights decayed to now.
        val scale = PlaybackStat.decayFactor(now - 1_577_836_800_000L)
        // isDay decides whether the day or the night plays fill the slot after skips.
        val day = PlaybackStat.isDay(now, zone)
        return c.queryList("SELECT trackId, dayVotes, dayWeight, nightVotes, nightWeight, total, lastPlayed FROM rating_cache") {
            CachedRating(it.getLong(0), it.getDouble(1), it.getDouble(2), it.getDouble(3), it.getDouble(4), it.getLong(5).toInt(), it.getLong(6))
        }.associate { r ->
            // Votes are plays less skips and weights plays plus skips, so each half gives one of them.
            val dayPlays = (r.dayWeight + r.dayVotes) / 2 * scale
            val nightPlays = (r.nightWeight + r.nightVotes) / 2 * scale
            // For example, day votes 3 and weight 5 with night votes 1 and weight 1 give 4 day
            // plays, 1 night play and (5-3+1-1)/2 = 1 skip, each before scaling.
            val skips = (r.dayWeight - r.dayVotes + r.nightWeight - r.nightVotes) / 2 * scale
            // The cache keeps no skip count.
            r.trackId to PlaybackStat(now, dayPlays + nightPlays, dayPlays + nightPlays, skips,
                if (day) dayPlays else nightPlays, r.total, r.total, 0, r.lastPlayed)
        }
    }
}
