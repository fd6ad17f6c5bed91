/*
 * Walks the library's songs in order, skipping albums that already have a stored record, and
 * settles each remaining album one at a time. Downloads setting and network are re-checked before
 * every album, so a change partway through stops the loop at the next album. Each album ends as a
 * record with no path (local media-store art, or nothing found), a record with a downloaded file
 * path, or a counted failure. A found file is pushed into the visible, full and grouped song
 * lists, and the model's artwork revision is bumped.
 */
package unnamed

import android.app.Application
import android.content.ContentUris
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import dev.bones.player.BonesApp
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Looks up artwork for albums that have no stored record yet, one album at a time.
 * Stops when downloads are disabled, the connection is unsuitable or three lookups have failed.
 */
class AlbumArtRefreshLambda(
    val model: LibraryModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val trackDao = BonesApp.database.likesDao()
            // Albums with any record, with or without a path, count as known and are never looked
            // up again by this loop.
            val knownAlbumIds = trackDao.all().map { it.albumId }.toSet()

            // distinctBy keeps only the first song of each album, so one album costs at most one
            // lookup; blank album names are skipped because the lookup is keyed on the name.
            val pending = model.songs()
                .filter { it.albumId !in knownAlbumIds && !it.album.isBlank() }
                .distinctBy { it.albumId }

            // Counts only failed lookups over the whole run and is never reset by a success, so
            // fail, found, fail, fail ends the run on the third failure.
            var failures = 0
            for (song in pending) {
                // Read inside the loop so that switching downloads off takes effect before the
                // next album.
                val downloadsEnabled = model.isArtworkDownloadEnabled()
                val artworkSource = model.artworkSource
                if (!downloadsEnabled) return

                // Only go on over an unmetered connection with internet access.
                val connectivityManager = (artworkSource.application as Application)
                    .getSystemService(ConnectivityManager::class.java) ?: return
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // A network needs both internet access and the not-metered capability; metered
                // mobile data with internet still ends the run here.
                if (capabilities == null ||
                    !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                    !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                ) {
                    return
                }

                // One timestamp per album, taken before the check and stored in whichever record
                // this album gets.
                val checkedAt = System.currentTimeMillis()
                val context = model.context

                // Artwork already provided by the media store needs no download.
                val hasLocalArt = runCatching {
                    val albumArtUri = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        song.albumId,
                    )
                    // The stream is opened only to probe for art and is closed at once; any
                    // exception thrown while opening becomes false through runCatching.
                    val stream: Closeable? = context.contentResolver.openInputStream(albumArtUri)
                    if (stream != null) {
                        stream.close()
                        true
                    } else {
                        false
                    }
                }.getOrDefault(false)

                if (hasLocalArt) {
                    // The continue also skips the delay below, so albums that already have local
                    // art are handled back to back.
                    trackDao.insert(AlbumArtRecord(song.albumId, checkedAt, null))
                    continue
                }

                // Suspends this loop until the lookup finishes on the IO dispatcher, so lookups
                // never overlap.
                val result = withContext(
                    Dispatchers.IO,
                    ArtLookupTask(song.album, artworkSource, song.artist, 2),
                )
                when (result) {
                    is ArtFound -> {
                        val path = result.file.absolutePath
                        trackDao.insert(AlbumArtRecord(song.albumId, checkedAt, path))

                        // Point every copy of the song at the downloaded file.
                        val update = SongArtUpdate(song, path, 28)
                        model.visibleSongs.value = model.visibleSongs.value.map { update(it) }
                        model.allSongs.value = model.songs().map { update(it) }
                        val groups = model.songGroups.value.map { group ->
                            SongGroup(update(group.lead), group.songs.map { update(it) })
                        }
                        // Groups are rebuilt with both the lead song and every member passed
                        // through the same update.
                        LibraryModel.publishGroups(model, groups)
                        model.artworkRevision.value++
                    }
                    ArtMissing -> {
                        trackDao.insert(AlbumArtRecord(song.albumId, checkedAt, null))
                    }
                    ArtLookupFailed -> {
                        // Pre-increment: the third failure returns, and the finally block still
                        // runs.
                        if (++failures >= 3) return
                    }
                }

                // 1100 ms pause after each network lookup, whatever its result.
                delay(1100L)
            }
        } finally {
            // Runs on every exit: the early returns, a finished loop, an exception or
            // cancellation.
            model.artworkRefreshRunning = false
        }
    }
}
