/*
 * Builds the starting playback queue. It reconciles stored folder rules with the settings, then
 * picks root paths and required tags by include mode. It scans local songs, appends cached
 * entries, filters them, and attaches art overrides and hashes. Tracks are grouped, and an
 * optional "seed" song from the extras is looked up. Its group's play counts become weights for
 * the resolver.
 */
package unnamed

import android.os.Bundle
import dev.bones.player.BonesApp
import dev.bones.player.playback.PlaybackService

class PlaybackSeedLoader(
    private val service: PlaybackService,
    private val extras: Bundle,
) {
    suspend fun load(): MediaIdPair<*, *> {
        val database = BonesApp.database
        val likedEntries = database.likesDao().all()
        // With duplicate albumIds, the later entry's path wins.
        val albumNames = likedEntries.associate { it.albumId to it.path }
        val folderSettings = SettingsStore(service)
        val folderTags = database.folderRuleDao().getAll()
        // Rule rows are wiped only when reported outdated; resetUpdateState runs either way.
        if (folderSettings.isOutdated(folderTags.toSet())) {
            database.folderRuleDao().deleteAll()
        }
        folderSettings.resetUpdateState()

        // A nonzero includeMode picks includePaths and includeExcept. Zero picks paths of stored
        // rules with include false, and excludeExcept. The flow's first value is read once per
        // use.
        val includeUntagged = (firstValue(folderSettings.folderRulesFlow) as FolderRules).includeMode != 0
        val selectedFolders = if (includeUntagged) {
            (firstValue(folderSettings.folderRulesFlow) as FolderRules).includePaths
        } else {
            // Re-read after a possible deleteAll, so this is empty after a wipe.
            database.folderRuleDao().getAll().filter { !it.include }.map { it.path }.toSet()
        }
        val requiredTags = if (includeUntagged) {
            (firstValue(folderSettings.folderRulesFlow) as FolderRules).includeExcept
        } else {
            (firstValue(folderSettings.folderRulesFlow) as FolderRules).excludeExcept.toSet()
        }
        val androidLocal = MediaScanner(service).scanSongs(includeAll = false)
        BonesApp.appContainer.updateLocalTracks(androidLocal)
        val folderCache = database.ratingCacheDao().getAll()
        val discoveredFolders = androidLocal + folderCache
        val filteredBySelection = TrackFilter.filterByRoot(
            discoveredFolders,
            selectedFolders,
            requiredTags,
            includeUntagged,
        ) as List<Song>
        // Tracks whose albumId has no liked entry get a null artOverride.
        val withAlbums = filteredBySelection.map { it.copy(artOverride = albumNames[it.albumId]) }
        val storage = TrackHashStore(service).attachHashes(withAlbums)
        // EmptyComposerKey.update(service, false): no class of the app or its stand-ins does this job yet.
        // Default weights stay in use unless a seed is found; then they become play counts keyed
        // by group head.
        var weights = PlaybackDefaults.weights
        val folders = TrackGrouper.group(storage, weights)
        // If a song sits in several groups, toMap keeps the last group's head.
        val groupIdByTrack = folders.flatMap { group ->
            group.members.map { a -> a.songId to group.primary.songId }
        }.toMap()
        BonesApp.appContainer.refresh()
        val excludedGroups = BonesApp.appContainer.excludedGroupsFlow.value
        val seed = if (extras.containsKey("seed")) {
            val seedId = extras.getLong("seed")
            // Yields the member whose songId matches, taken from the first matching group that is
            // not excluded.
            folders.firstOrNull { group -> group.members.any { it.songId == seedId } && !group.isExcluded(excludedGroups) }
                ?.members
                ?.firstOrNull { it.songId == seedId }
        } else {
            null
        }
        if (seed != null) {
            // Excluded groups are not skipped here.
            val seedGroup = folders.first { group -> group.members.any { it.songId == seed.songId } }
            // Example: head A with 3 plays and member B with 2 gives {A: 5}.
            val playCounts = database.playEventDao().getPlayCounts(seedGroup.members.map { it.songId })
            // Play counts of the seed's group, summed per group head
            weights = playCounts
                .groupBy { groupIdByTrack[it.trackId] ?: it.trackId }
                .mapValues { (_, counts) -> counts.sumOf { it.count } }
        }
        val resolver = SeedQueueResolver(database, BonesApp.appContainer)
        // Only the seeded path receives weights.
        val firstItem = if (seed != null) {
            resolver.buildSeededQueue(storage, seed, weights)
        } else {
            resolver.buildQueue(storage)
        }
        return MediaIdPair(firstItem, seed)
    }
}
