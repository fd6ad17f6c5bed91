package unnamed

import dev.bones.player.data.db.BonesDatabase
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the state a Wave session starts from: every eligible song (one to fifteen minutes long,
 * not excluded) weighted by its listening history, and for a seeded Wave the songs related to the
 * seed (same artist, album or genre) with their similarity, plus a bonus from the seed group's
 * play counts.
 */
class SeedQueueResolver(
    @JvmField val database: BonesDatabase,
    @JvmField val appContainer: AppContainer,
) {
    suspend fun buildQueue(tracks: List<Song>): LoadResult = build(tracks, null, emptyMap())

    suspend fun buildSeededQueue(tracks: List<Song>, seed: Song, weights: Map<Long, Int>): LoadResult =
        build(tracks, seed, weights)

    private suspend fun build(tracks: List<Song>, seed: Song?, weights: Map<Long, Int>): LoadResult {
        val now = System.currentTimeMillis()
        val zone = TimeZone.getDefault()
        val excluded = appContainer.excludedTracks.value
        val eligible = tracks.filter { it.durationMs in 60_000L..900_000L && it.songId !in excluded }
        val counts = database.playEventDao().getPlayCounts(eligible.map { it.songId })
            .associate { it.trackId to it.count }
        val stats = HashMap<Long, PlaybackStat>(eligible.size * 4 / 3 + 1)
        val bonuses = HashMap<Long, Double>(eligible.size * 4 / 3 + 1)
        val maxWeight = (weights.values.maxOrNull() ?: 0).coerceAtLeast(1)
        val entries = eligible.map { song ->
            val plays = counts[song.songId] ?: 0
            val stat = PlaybackStat(now, playScore = plays.toDouble(), playCount = plays)
            stats[song.songId] = stat
            val bonus = 0.5 * (weights[song.songId] ?: 0) / maxWeight
            if (bonus > 0.0) bonuses[song.songId] = bonus
            // a floor keeps every song pickable
            MediaIdPair(song, (stat.score(now, null, zone, null) + bonus).coerceAtLeast(0.05))
        }
        return LoadResult(
            entries = entries,
            trackStats = stats,
            scoreBonus = bonuses,
            seed = seed?.let { profileOf(it, eligible) },
        )
    }

    /** Songs related to the seed and how close: same album 1.0, same artist 0.6, same genre 0.2. */
    private fun profileOf(seed: Song, songs: List<Song>): SeedProfile {
        fun key(value: String?) = value?.trim()?.lowercase(Locale.ROOT)?.ifEmpty { null }
        val similarity = LinkedHashMap<Long, Double>()
        for (song in songs) {
            if (song.songId == seed.songId) continue
            val score = when {
                seed.albumId > 0L && song.albumId == seed.albumId -> 1.0
                key(song.artist) != null && key(song.artist) == key(seed.artist) -> 0.6
                key(song.genre) != null && key(song.genre) == key(seed.genre) -> 0.2
                else -> 0.0
            }
            if (score > 0.0) similarity[song.songId] = score
        }
        return SeedProfile(seed, similarity.keys.toSet(), similarity, strict = true)
    }
}
