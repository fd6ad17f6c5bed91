/*
 * Assembles a BrowseTree from local and remote data. It refreshes remote playlists into the cache
 * and merges them with locally stored tracks. It filters the result by the folder rules from the
 * settings, then sets artOverride from the likes table and attaches hashes. Last it builds the
 * playlist list and the selected or liked source ids. An empty track list aborts with
 * EmptyLibraryException, while a failing weekly mix handler is only logged.
 */
package unnamed

import android.util.Log
import dev.d9d.bones.R
import java.util.concurrent.CancellationException

class WeeklyMixLoader(
    private val repository: LibraryRepository,
    private val settings:   SettingsStore
) : suspend () -> BrowseTree {

    override suspend fun invoke(): BrowseTree {
        val database = repository.database
        val cache = repository.cache

        val weeklyOwner = firstValue(
            FilterSettingsSource(database.folderRuleDao(), settings)
        )

        val trackDao = database.likesDao()
        // Keyed by albumId; when several rows share one, associate keeps the last row's path.
        val durationMs = trackDao.all().associate { it.albumId to it.path }

        val remotePlaylists = repository.remoteSource.refresh(true)
        cache?.update(remotePlaylists)
        cache?.sync()
        repository.invalidator.invalidate()

        val localTracks = database.ratingCacheDao().getAll()
        val weekly = (TrackFilter.filterByRoot(
            remotePlaylists + localTracks,
            weeklyOwner.roots, weeklyOwner.exceptions, weeklyOwner.includeMatching
        ) as List<Song>).map { it.copy(artOverride = durationMs[it.albumId]) }

        val tracks = TrackHashStore(repository.context).attachHashes(weekly)
        if (tracks.isEmpty()) throw EmptyLibraryException()

        runCatching { repository.weeklyMixHandler(tracks) }.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            Log.w("BonesLibrary", "Weekly mix unavailable", error)
        }

        val folders = firstValue(
            observeQuery<List<ListRecord>>(database, false, arrayOf("playlists"), QueryStatement(28))
        ).map { p ->
            val name = if (p.systemKey == "weekly") {
                // The weekly system playlist shows the localized name instead of its stored one.
                repository.context.getString(R.string.weekly_mix)
            } else p.name
            Playlist(p.id, name, repository.database.resumeStateDao().loadIds(p.id))
        }

        // Falls back to liked ids when there is no cache or no selection flow.
        val sources = cache?.selectionFlow?.let { firstValue(it) }?.toList()
            ?: database.likesDao().likedIds()
        return BrowseTree(tracks, sources, folders)
    }
}
