/*
 * Immutable session snapshot built as a Kotlin data class, so each update makes a new instance and
 * equality compares all fields. littleData is worked out on every read from trackStats alone: it
 * counts stats whose playCount is above zero, so nine played songs give true and ten give false,
 * whatever played holds. The companion copy lets Java change several fields in one call by
 * clearing their mask bits.
 */
package unnamed

/**
 * State of a Wave session: the weighted candidate songs and what the session learned while
 * playing (played songs, artist/genre/album weights, the genre skipped last and the genre
 * penalized with its penalty, alias ids, positions, per-song stats and score bonuses).
 */
data class LoadResult(
    @JvmField val entries: List<MediaIdPair<Song, Double>>,
    @JvmField val played: Set<Long> = emptySet(),
    @JvmField val artistWeights: Map<String, Double> = emptyMap(),
    @JvmField val genreWeights: Map<String, Double> = emptyMap(),
    @JvmField val albumWeights: Map<Long, Double> = emptyMap(),
    @JvmField val previous: String? = null,
    @JvmField val avoided: String? = null,
    @JvmField val penalty: Double = 0.0,
    @JvmField val aliases: Map<Long, Long> = emptyMap(),
    @JvmField val offset: Int = 0,
    @JvmField val lastPositions: Map<Long, Int> = emptyMap(),
    @JvmField val trackStats: Map<Long, PlaybackStat> = emptyMap(),
    @JvmField val seed: SeedProfile? = null,
    @JvmField val scoreBonus: Map<Long, Double> = emptyMap(),
    @JvmField val decayParams: Any? = null,
) {
    /** Too little listening history for weights to mean much: under ten songs were ever played. */
    val littleData: Boolean
        get() = trackStats.values.count { it.playCount > 0 } < 10

    companion object {
        /**
         * copy for Java callers: each value replaces its field when its mask bit is clear. Bits
         * 0-9 stand for the values in order; trackStats takes bit 11 and lastPositions bit 10.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: LoadResult,
            entries: Any?,
            played: Any?,
            artistWeights: Any?,
            genreWeights: Any?,
            albumWeights: Any?,
            previous: Any?,
            avoided: Any?,
            penalty: Double,
            aliases: Any?,
            offset: Int,
            trackStats: Any?,
            lastPositions: Any?,
            mask: Int,
        ): LoadResult {
            // given(bit) is true when the bit is clear. For example, mask 6 (bits 1 and 2 set)
            // keeps the state's played and artistWeights and takes every other argument, while
            // mask 0 takes them all.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            // seed, scoreBonus and decayParams have no parameter and always come from state. A
            // non-null field that is taken is cast from Any?, so passing null or a non-collection
            // there throws at the cast; only the element types go unchecked.
            return state.copy(
                entries = if (given(0)) entries as List<MediaIdPair<Song, Double>> else state.entries,
                played = if (given(1)) played as Set<Long> else state.played,
                artistWeights = if (given(2)) artistWeights as Map<String, Double> else state.artistWeights,
                genreWeights = if (given(3)) genreWeights as Map<String, Double> else state.genreWeights,
                albumWeights = if (given(4)) albumWeights as Map<Long, Double> else state.albumWeights,
                previous = if (given(5)) previous as String? else state.previous,
                avoided = if (given(6)) avoided as String? else state.avoided,
                penalty = if (given(7)) penalty else state.penalty,
                aliases = if (given(8)) aliases as Map<Long, Long> else state.aliases,
                offset = if (given(9)) offset else state.offset,
                lastPositions = if (given(10)) lastPositions as Map<Long, Int> else state.lastPositions,
                trackStats = if (given(11)) trackStats as Map<Long, PlaybackStat> else state.trackStats,
            )
        }
    }
}
