/*
 * Turns one song's decayed listening scores into a pick weight. score decays every score by the
 * age since lastUpdated. It adds the day-part bonus only when now and lastUpdated fall in the same
 * part of the day, and divides by the decayed skips. The companion holds the decay curve, the day
 * test, the day-part weight and a masked copy for Java.
 */
package unnamed

import java.util.TimeZone

/**
 * Listening statistics of one song at lastUpdated, counted as CachedRating.update folds play
 * events: kind 0 (played to its end) is a play and a completion, kind 1 (skipped early) a skip, any
 * other kind no vote. Scores decay with CachedRating's time scale; listenScore holds the plays made
 * in the part of the day (06:00 to 18:00, or night, in the zone) that lastUpdated falls in. Also
 * when it was last played and whether it is a favorite (liked).
 */
data class PlaybackStat(
    @JvmField val lastUpdated: Long,
    @JvmField val playScore: Double = 0.0,
    @JvmField val completionScore: Double = 0.0,
    @JvmField val skipScore: Double = 0.0,
    @JvmField val listenScore: Double = 0.0,
    @JvmField val playCount: Int = 0,
    @JvmField val completionCount: Int = 0,
    @JvmField val skipCount: Int = 0,
    @JvmField val lastPlayed: Long = 0L,
    @JvmField val favorite: Boolean = false,
) {
    /**
     * The song's pick weight at now: decayed plays and completions raise it, skips lower it, and
     * the plays in this part of the day add by the day-part weight (weight, or by mode when null:
     * dayPartWeight with no mode, 1 for DecayMode.Fixed); favorites get half again.
     */
    fun score(now: Long, mode: Any?, zone: TimeZone, weight: Double?): Double {
        // A lastUpdated at or after now counts as age 0, so the decay factor never exceeds 1.
        val decay = decayFactor(now - lastUpdated)
        val partWeight = weight ?: when (mode) {
            null -> dayPartWeight(now, zone)
            // Any other non-null mode weighs 0, so the day-part bonus drops out.
            DecayMode.Fixed -> 1.0
            else -> 0.0
        }
        val samePart = isDay(now, zone) == isDay(lastUpdated, zone)
        val positive = (playScore + 2.0 * completionScore + (if (samePart) partWeight * listenScore else 0.0)) * decay
        val negative = skipScore * decay
        // For example, with decay 1, the same part of the day and weight 0.5: plays 2, completions
        // 1, listens 1 and skips 1 give (1 + 4.5) / (1 + 2) ≈ 1.83, and a favorite gets 2.75.
        var result = (1.0 + positive) / (1.0 + 2.0 * negative)
        if (favorite) result *= 1.5
        return result
    }

    companion object {
        private const val DAY_MS = 86_400_000L

        /** The weight left of a vote of this age, on CachedRating's scale (half of it after 60 days). */
        @JvmStatic
        fun decayFactor(ageMs: Long): Double =
            if (ageMs <= 0L) 1.0 else Math.exp(-ageMs / 7.478931091968387E9)

        /** Whether the time falls in the day (06:00 to 18:00 in the zone), as CachedRating splits votes. */
        @JvmStatic
        fun isDay(time: Long, zone: TimeZone): Boolean =
            Math.floorMod(time + zone.getOffset(time), DAY_MS) in 21_600_000L until 64_800_000L

        /** The day-part weight: 1 at 12:00 and 00:00 in the zone, 0 at 06:00 and 18:00, linear between. */
        @JvmStatic
        fun dayPartWeight(now: Long, zone: TimeZone): Double {
            val hours = Math.floorMod(now + zone.getOffset(now), DAY_MS) / 3_600_000.0
            // For example, 09:00 gives 15 % 12 - 6 = -3, so the weight is 1 - 3/6 = 0.5.
            return 1.0 - Math.abs((hours + 6.0) % 12.0 - 6.0) / 6.0
        }

        /** copy for Java callers: each value replaces its field when its mask bit is clear. */
        @JvmStatic
        fun copy(
            stat: PlaybackStat,
            lastUpdated: Long,
            playScore: Double,
            completionScore: Double,
            skipScore: Double,
            listenScore: Double,
            playCount: Int,
            completionCount: Int,
            skipCount: Int,
            lastPlayed: Long,
            favorite: Boolean,
            mask: Int,
        ): PlaybackStat {
            // A clear bit takes the argument and a set bit keeps stat's field. For example, mask 1
            // keeps lastUpdated and replaces every other field.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return PlaybackStat(
                if (given(0)) lastUpdated else stat.lastUpdated,
                if (given(1)) playScore else stat.playScore,
                if (given(2)) completionScore else stat.completionScore,
                if (given(3)) skipScore else stat.skipScore,
                if (given(4)) listenScore else stat.listenScore,
                if (given(5)) playCount else stat.playCount,
                if (given(6)) completionCount else stat.completionCount,
                if (given(7)) skipCount else stat.skipCount,
                if (given(8)) lastPlayed else stat.lastPlayed,
                if (given(9)) favorite else stat.favorite,
            )
        }
    }
}

/** How the day-part weight is chosen when no fixed weight is set: none (null) by the time of day, Fixed at full weight. */
enum class DecayMode { Fixed }
