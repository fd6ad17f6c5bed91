package unnamed

/** What a Wave seed relates to: related song ids and their similarity to the seed. */
data class SeedProfile(
    @JvmField val relatedIds: Set<Long> = emptySet(),
    @JvmField val similarity: Map<Long, Double> = emptyMap(),
)
