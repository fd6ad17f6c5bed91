/*
 * Weighs the eligible songs for a Wave by handing them to TripCostCalculator along with a per-song
 * bonus. The unseeded queue uses a zero bonus. The seeded queue scales play counts into a bonus,
 * then scores the weighed songs against the seed. FlaggedIdsTask reads the liked ids and the
 * excluded tracks through the same resolver's database and app container.
 */
package unnamed

import dev.bones.player.data.db.BonesDatabase
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Builds the state a Wave session starts from: TripCostCalculator weighs every eligible song by
 * its listening history (ZoneSyncCoroutine's stats at [clock] in [timeZone]), and for a seeded Wave
 * the songs related to the seed (same artist, album or genre) come with their similarity, plus a
 * bonus from the seed group's play counts. A [fixedWeight] replaces the day-part weight.
 */
class SeedQueueResolver(
    @JvmField val database: BonesDatabase,
    @JvmField val appContainer: AppContainer,
    @JvmField val clock: () -> Long = { System.currentTimeMillis() },
    @JvmField val timeZone: () -> TimeZone = { TimeZone.getDefault() },
    @JvmField val fixedWeight: Double? = null,
) {
    suspend fun buildQueue(tracks: List<Song>): LoadResult = weigh(tracks) { 0.0 }

    suspend fun buildSeededQueue(tracks: List<Song>, seed: Song, weights: Map<Long, Int>): LoadResult {
        // The largest count is at least 1, so an empty or all-zero map never divides by zero.
        // Example: counts {7: 4, 8: 2} give bonuses 0.5 and 0.25, and songs missing from the map
        // get 0.
        val maxWeight = (weights.values.maxOrNull() ?: 0).coerceAtLeast(1)
        val state = weigh(tracks) { 0.5 * (weights[it.songId] ?: 0) / maxWeight }
        // Only songs that came through the weighing are scored against the seed.
        return state.copy(seed = profileOf(seed, state.entries.map { it.first }))
    }

    private suspend fun weigh(tracks: List<Song>, bonusOf: (Song) -> Double): LoadResult =
        coroutineScope { TripCostCalculator(this@SeedQueueResolver, tracks, null, { true }, bonusOf).invoke(this) }

    /** Songs related to the seed and how close: same album 1.0, same artist 0.6, same genre 0.2. */
    private fun profileOf(seed: Song, songs: List<Song>): SeedProfile {
        // Blank or missing values give null, so two songs with no artist never count as the same
        // artist.
        fun key(value: String?) = value?.trim()?.lowercase(Locale.ROOT)?.ifEmpty { null }
        val similarity = LinkedHashMap<Long, Double>()
        for (song in songs) {
            // The seed is left out of its own profile.
            if (song.songId == seed.songId) continue
            // The first matching rule wins, so a song on the seed's album scores 1.0 even when the
            // artist also matches. An albumId of 0 or below never matches.
            val score = when {
                seed.albumId > 0L && song.albumId == seed.albumId -> 1.0
                key(song.artist) != null && key(song.artist) == key(seed.artist) -> 0.6
                key(song.genre) != null && key(song.genre) == key(seed.genre) -> 0.2
                else -> 0.0
            }
            if (score > 0.0) similarity[song.songId] = score
        }
        // relatedIds holds exactly the ids that scored above zero.
        return SeedProfile(seed, similarity.keys.toSet(), similarity, strict = true)
    }
}

/**
 * The flagged (liked) and the excluded (disliked) song ids, as TripCostCalculator reads them: a
 * coroutine block for h00.s (async), which takes it as a Function2 of the scope and a continuation.
 */
class FlaggedIdsTask(private val resolver: SeedQueueResolver) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Starts the block without a dispatcher hop and returns its result directly, or the suspension
     * marker if the block suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { MediaIdPair(resolver.database.likesDao().likedIds().toSet(), resolver.appContainer.excludedTracks.value) }
            .startCoroutineUninterceptedOrReturn(completion)
}
