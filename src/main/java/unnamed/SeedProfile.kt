package unnamed

/** The seed of a Wave: the seed song, the songs related to it and their similarity to it. */
data class SeedProfile(
    @JvmField val song: Song,
    @JvmField val relatedIds: Set<Long> = emptySet(),
    @JvmField val similarity: Map<Long, Double> = emptyMap(),
    /** A seed the listener picked on purpose: weaker similarities (from 0.15) still count. */
    @JvmField val strict: Boolean = false,
)
