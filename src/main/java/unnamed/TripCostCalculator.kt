package unnamed

import java.util.TimeZone

class TripCostCalculator(
    private val settings: pj,
    private val tracks: List<de4>,
    private val mode: h55?,
    private val isEligible: (de4) -> Boolean,
    private val bonusOf: (de4) -> Double,
) : suspend (xk0) -> LoadResult {

    override suspend fun invoke(scope: xk0): LoadResult {
        val now = (settings.c as () -> Long)()
        val timeZone = (settings.f as () -> TimeZone)()
        val statsDeferred = h00.s(scope, er0.l, jh3(settings, now, timeZone, null), 2)
        val flagsDeferred = h00.s(scope, null, q9(settings, null, 14), 3)
        val groups: List<fu4> = hu4.a(tracks, x31.j)

        // Maps every track id to the id of its group's leading track.
        val groupIdOf = HashMap<Long, Long>(tracks.size * 4 / 3 + 1)
        for (group in groups) {
            for (track in group.b) {
                groupIdOf[track.a] = group.a.a
            }
        }

        val flags = flagsDeferred.w()
        val flaggedIds = flags.j as Set<Long>
        val excludedIds = flags.k as Set<Long>
        var stats = statsDeferred.i() as Map<Long, zu4>

        // As soon as one track belongs to another track's group, the stats are merged per group.
        if (!groupIdOf.isEmpty()) {
            for (entry in groupIdOf.entries) {
                if (entry.key == entry.value) {
                    continue
                }
                val merged = HashMap<Long, zu4>()
                // Stats for an id outside every group are left out of the merged map.
                for (statEntry in stats.entries) {
                    var value = statEntry.value
                    val groupId = groupIdOf[statEntry.key]
                    if (groupId != null) {
                        val existing = merged[groupId]
                        if (existing != null) {
                            // Counters are summed per group, while field i keeps the larger of the
                            // two values.
                            value = zu4.a(existing, 0L, existing.b + value.b, existing.c + value.c, existing.d + value.d,
                                existing.e + value.e, existing.f + value.f, existing.g + value.g, existing.h + value.h,
                                Math.max(existing.i, value.i), false, 513)
                        }
                        merged[groupId] = value
                    }
                }
                stats = merged
                break
            }
        }

        val fixedWeight = settings.e as Double?
        val weight: Double = if (fixedWeight != null) {
            fixedWeight
        } else {
            when (mode) {
                null -> k02.i(now, timeZone)
                h55.Fixed -> 1.0
                else -> 0.0
            }
        }

        val statsById = HashMap<Long, zu4>(groups.size * 4 / 3 + 1)
        val weighted = ArrayList<la3>(groups.size)
        val bonuses = HashMap<Long, Double>(groups.size * 4 / 3 + 1)
        for (group in groups) {
            val track = group.a
            if (!group.b(excludedIds)) {
                val duration = track.f
                val id = track.a
                // Only tracks of at least 60000 and below 900001 in duration count, for example a
                // duration of 900000 counts and 900001 does not.
                if (60000L <= duration && duration < 900001L && isEligible(track)) {
                    val existing = stats[id]
                    // A track without stats starts from empty stats stamped with the current time.
                    val trackStats = zu4.a(existing ?: zu4(now, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0L, 1022), 0L, 0.0, 0.0,
                        0.0, 0.0, 0, 0, 0, 0L, group.b(flaggedIds), 511)
                    val base = trackStats.b(now, mode, timeZone, weight)
                    var total = bonusOf(track) + base
                    // The total never falls below 0.05, even when the bonus is negative.
                    if (total < 0.05) {
                        total = 0.05
                    }
                    statsById[id] = trackStats
                    weighted.add(la3(track, total))
                    // The stored bonus is total minus base, so it includes any raise to the 0.05
                    // minimum.
                    bonuses[id] = total - base
                }
            }
        }
        return LoadResult(entries = weighted as List<MediaIdPair<Song, Double>>, aliases = groupIdOf, trackStats = statsById as Map<Long, PlaybackStat>, scoreBonus = bonuses, decayParams = mode)
    }
}
