/*
 * Builds a weighted track list for LoadResult. It reads the time and time zone from settings,
 * starts the stats task on Dispatchers.IO and the flag task, and groups the tracks while both run.
 * After both finish, stats may be merged per group, one weight is chosen, and each group's primary
 * track that passes the exclusion, duration and isEligible checks gets a score plus bonus, kept at
 * least 0.05. The result carries the weighted list, the id-to-leader map, per-track stats and each
 * track's effective bonus.
 */
package unnamed

import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TripCostCalculator(
    private val settings: SeedQueueResolver,
    private val tracks: List<Song>,
    private val mode: DecayMode?,
    private val isEligible: (Song) -> Boolean,
    private val bonusOf: (Song) -> Double,
) : suspend (CoroutineScope) -> LoadResult {

    override suspend fun invoke(scope: CoroutineScope): LoadResult {
        val now = (settings.clock as () -> Long)()
        val timeZone = (settings.timeZone as () -> TimeZone)()
        val statsDeferred = h00.s(scope, Dispatchers.IO, ZoneSyncCoroutine(settings, now, timeZone, null), 2)
        val flagsDeferred = h00.s(scope, null, FlaggedIdsTask(settings), 3)
        val groups: List<TrackCopies> = TrackGrouper.group(tracks, emptyMap())

        // Maps every track id to the id of its group's leading track.
        val groupIdOf = HashMap<Long, Long>(tracks.size * 4 / 3 + 1)
        for (group in groups) {
            for (track in group.songs) {
                groupIdOf[track.songId] = group.primary.songId
            }
        }

        // Awaited only after grouping, so the grouping work overlaps both tasks.
        val flags = flagsDeferred.await() as MediaIdPair<*, *>
        val flaggedIds = flags.j as Set<Long>
        val excludedIds = flags.k as Set<Long>
        var stats = statsDeferred.await() as Map<Long, PlaybackStat>

        // As soon as one track belongs to another track's group, the stats are merged per group.
        if (!groupIdOf.isEmpty()) {
            for (entry in groupIdOf.entries) {
                if (entry.key == entry.value) {
                    continue
                }
                val merged = HashMap<Long, PlaybackStat>()
                for (statEntry in stats.entries) {
                    var value = statEntry.value
                    // Stats whose id belongs to no group are left out of the merged map.
                    val groupId = groupIdOf[statEntry.key]
                    if (groupId != null) {
                        val existing = merged[groupId]
                        if (existing != null) {
                            // Counters are summed per group, while lastPlayed keeps the larger of
                            // the two values.
                            value = PlaybackStat.copy(existing, 0L, existing.playScore + value.playScore, existing.completionScore + value.completionScore, existing.skipScore + value.skipScore,
                                existing.listenScore + value.listenScore, existing.playCount + value.playCount, existing.completionCount + value.completionCount, existing.skipCount + value.skipCount,
                                Math.max(existing.lastPlayed, value.lastPlayed), false, 513)
                        }
                        merged[groupId] = value
                    }
                }
                stats = merged
                break
            }
        }

        // A fixed weight in settings wins; otherwise null mode uses the day-part weight, Fixed
        // uses 1.0 and every other mode 0.0.
        val fixedWeight = settings.fixedWeight as Double?
        val weight: Double = if (fixedWeight != null) {
            fixedWeight
        } else {
            when (mode) {
                null -> PlaybackStat.dayPartWeight(now, timeZone)
                DecayMode.Fixed -> 1.0
                else -> 0.0
            }
        }

        val statsById = HashMap<Long, PlaybackStat>(groups.size * 4 / 3 + 1)
        val weighted = ArrayList<la3>(groups.size)
        val bonuses = HashMap<Long, Double>(groups.size * 4 / 3 + 1)
        for (group in groups) {
            val track = group.primary
            if (!group.containsAny(excludedIds)) {
                val duration = track.durationMs
                val id = track.songId
                // Only durations from 60000 to 900000 ms inclusive qualify.
                if (60000L <= duration && duration < 900001L && isEligible(track)) {
                    val existing = stats[id]
                    // Starts from the stored stats or a fresh PlaybackStat(now), with the flag
                    // taken from group.containsAny on the flagged ids.
                    val trackStats = PlaybackStat.copy(existing ?: PlaybackStat(now), 0L, 0.0, 0.0,
                        0.0, 0.0, 0, 0, 0, 0L, group.containsAny(flaggedIds), 511)
                    val base = trackStats.score(now, mode, timeZone, weight)
                    var total = bonusOf(track) + base
                    // Example: bonus -0.3 and base 0.2 give -0.1, raised to 0.05, so the recorded
                    // bonus is -0.15.
                    if (total < 0.05) {
                        total = 0.05
                    }
                    statsById[id] = trackStats
                    weighted.add(MediaIdPair(track, total))
                    bonuses[id] = total - base
                }
            }
        }
        return LoadResult(entries = weighted as List<MediaIdPair<Song, Double>>, aliases = groupIdOf, trackStats = statsById as Map<Long, PlaybackStat>, scoreBonus = bonuses, decayParams = mode)
    }
}
