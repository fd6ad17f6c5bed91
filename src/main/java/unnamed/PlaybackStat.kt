package unnamed

import java.util.TimeZone

/**
 * Listening statistics of one song: decaying scores for plays, completions, skips and listening
 * time, plain counts, when it was last played and whether it is a favorite.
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
     * The song's pick weight at now: scores decay with a 30-day half-life from lastUpdated;
     * completions and listening raise it, skips lower it, favorites get half again. A weight
     * (0..1, e.g. the time-of-day weight) lowers a song played within the last day by that share.
     */
    fun score(now: Long, mode: Any?, zone: TimeZone, weight: Double?): Double {
        val decay = decayFactor(now - lastUpdated)
        val positive = (playScore + 2.0 * completionScore + listenScore) * decay
        val negative = skipScore * decay
        var result = (1.0 + positive) / (1.0 + 2.0 * negative)
        if (favorite) result *= 1.5
        if (weight != null && lastPlayed > 0L && now - lastPlayed in 0 until DAY_MS) {
            result *= 1.0 - 0.5 * weight.coerceIn(0.0, 1.0)
        }
        return result
    }

    companion object {
        private const val DAY_MS = 86_400_000L
        private const val HALF_LIFE_MS = 30 * DAY_MS

        @JvmStatic
        fun decayFactor(ageMs: Long): Double =
            if (ageMs <= 0L) 1.0 else Math.pow(0.5, ageMs.toDouble() / HALF_LIFE_MS)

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
