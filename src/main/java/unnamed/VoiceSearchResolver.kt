/*
 * Resolves a session request for media items into a queue and a start position. Items this app
 * sent that are already playable go back unchanged. Otherwise the item at `index` is resolved
 * against the loaded library tree in one of three ways: as a wave request handed to `ServiceTask`,
 * as a media id, or as a voice search query filtered by the focus extras. Each resolved song queue
 * is offered to `PlayQueueTask` on the main dispatcher before falling back to mapping songs
 * directly. Unresolvable requests are mapped item by item through
 * `AutoMediaBrowser.resolveMediaItem`.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dev.bones.player.playback.PlaybackService

/**
 * `requests` with `index` describes the requested queue and the item to start from; `startTime` is
 * only returned in the unchanged fast path, and every other path starts at 0.
 */
internal class VoiceSearchResolver(
    private val caller: CallerIdentity,
    private val resolver: AutoMediaBrowser,
    private val requests: List<MediaItem>,
    private val index: Int,
    private val startTime: Long,
    private val controller: PlaybackService,
) {
    /**
     * Every normal return is a `MediaSession.MediaItemsWithStartPosition`; an unknown wave seed
     * raises `TrackNotFoundException` and an empty resolved queue raises `EmptyQueueException`.
     */
    suspend fun resolve(): Any? {
        // Requests from this app whose items are already playable are used unchanged.
        if (caller.uid == resolver.context.applicationInfo.uid &&
            requests.all { it.localConfiguration != null }
        ) {
            return MediaSession.MediaItemsWithStartPosition(requests, index, startTime)
        }

        val repo = resolver.libraryRepository
        val tree = repo.loadTree()
        // A negative index is read as 0, and an index past the end leaves `first` null, which
        // later sends every request through per-item resolution.
        val first = requests.getOrNull(index.coerceAtLeast(0))

        val wavePrefix = "bones/wave-from/"
        // For example, "bones/wave-from/42" gives seed 42, while a non-numeric suffix gives null,
        // so that id is treated as an ordinary media id.
        val seedFromWaveFrom = first?.mediaId
            ?.takeIf { it.startsWith(wavePrefix) }
            ?.removePrefix(wavePrefix)
            ?.toLongOrNull()

        if (first?.mediaId == "bones/wave" || seedFromWaveFrom != null) {
            // The seed must exist in the tree before the service is asked for a wave.
            if (seedFromWaveFrom != null && tree.tracksById[seedFromWaveFrom] == null) {
                throw TrackNotFoundException()
            }
            // The task runs on the main dispatcher, and a null result means falling through to the
            // normal queue resolution below.
            val wave = withContext(
                Dispatchers.Main,
                ServiceTask(resolver.playbackService, seedFromWaveFrom, null, 18),
            ) as MediaSession.MediaItemsWithStartPosition?
            if (wave != null) return wave
        }

        val queue: SongQueue? = when (val query = first?.requestMetadata?.searchQuery) {
            null -> when {
                // A wave-from request the service could not satisfy has no query to fall back on.
                seedFromWaveFrom != null -> throw TrackNotFoundException()

                // A plain wave request without a service result plays the repository's fallback
                // songs from the start.
                first?.mediaId == "bones/wave" -> SongQueue(0, repo.fallbackSongs(tree))

                first == null -> null

                else -> {
                    val mediaId = first.mediaId!!
                    // A container id plays its child tracks from the first one; otherwise the id
                    // is parsed into a scope and track id pair, and a null parse or an unknown
                    // track leaves the queue null.
                    tree.childTracks[mediaId]?.let { SongQueue(0, it as List<*>) } ?: MediaSearch.parseMediaId(mediaId)
                        ?.let { requested ->
                            val scope = requested.first as String
                            val trackId = (requested.second as Number).toLong()
                            tree.tracksById[trackId]?.let { focused ->
                                val candidates = tree.getCachedChildren(scope)
                                // The search for an exact song id match comes first; -1 covers
                                // both no match and no cached children.
                                val explicitIndex = candidates?.indexOfFirst { (it as Song).songId == trackId } ?: -1
                                // Fall back to a candidate that maps to the same primary track.
                                val focusIndex = candidates?.let { it ->
                                    val byId = tree.tracksByAnyId
                                    // A candidate matches when its song id maps through
                                    // `tracksByAnyId` to the same song id as the requested track;
                                    // for example, if track 7 and candidate 9 both map to song 3,
                                    // candidate 9 is focused.
                                    val signature = (byId[trackId] as Song?)?.songId
                                    it.indexOfFirst { candidate -> (byId[(candidate as Song).songId] as Song?)?.songId == signature }
                                } ?: -1
                                // Both index branches only run when `candidates` is non-null, so
                                // `requireNonNull` passes; with no match the queue holds only the
                                // focused track.
                                when {
                                    explicitIndex >= 0 -> SongQueue(
                                        explicitIndex,
                                        Objects.requireNonNull(candidates),
                                    )
                                    focusIndex >= 0 -> SongQueue(
                                        focusIndex,
                                        Objects.requireNonNull(candidates),
                                    )
                                    else -> SongQueue(0, listOf(focused))
                                }
                            }
                        }
                }
            }

            else -> {
                val extras = first?.requestMetadata?.extras
                val mediaFocus = when (
                    extras?.getString("android.intent.extra.focus")
                ) {
                    "vnd.android.cursor.item/artist" -> MediaFilterType.ARTIST
                    "vnd.android.cursor.item/album" -> MediaFilterType.ALBUM
                    "vnd.android.cursor.item/audio" -> MediaFilterType.TITLE
                    else -> null
                }

                val tracks = when {
                    // A blank query with no focus yields no tracks, which leads to the fallback
                    // below.
                    query.isBlank() && mediaFocus == null -> emptyList()
                    else -> {
                        val artist = extras?.getString("android.intent.extra.artist")
                        val album = extras?.getString("android.intent.extra.album")
                        val title = extras?.getString("android.intent.extra.title")

                        val groups = tree.distinctTracks.map { it as Song }
                        val tracksByTitle = tree.primaryTracks.map { it as Song }

                        val focusValue = when (mediaFocus) {
                            MediaFilterType.ARTIST -> artist
                            MediaFilterType.ALBUM -> album
                            MediaFilterType.TITLE -> title
                            null -> null
                        }

                        // A focused search with neither a focus value nor a non-blank cleaned
                        // query has nothing to match on.
                        if (mediaFocus != null && focusValue.isNullOrBlank() &&
                            MediaSearch.cleanQuery(query).isBlank()
                        ) {
                            emptyList()
                        } else {
                            val filteredGroups = when (mediaFocus) {
                                MediaFilterType.ARTIST -> {
                                    // A non-blank extra value takes priority over the cleaned
                                    // spoken query.
                                    val artistQuery = artist?.takeUnless { it.isBlank() }
                                        ?: MediaSearch.cleanQuery(query)
                                    tracksByTitle.filter {
                                        BrowseTree.matches(it.artist, artistQuery)
                                    }
                                }

                                MediaFilterType.ALBUM -> {
                                    val albumQuery = album?.takeUnless { it.isBlank() }
                                        ?: MediaSearch.cleanQuery(query)
                                    // The album filter works on `distinctTracks`, while the artist
                                    // and title filters work on `primaryTracks`.
                                    groups.filter {
                                        BrowseTree.matches(it.album, albumQuery) &&
                                            BrowseTree.matches(it.artist, artist)
                                    }
                                }

                                MediaFilterType.TITLE -> {
                                    val titleQuery = title?.takeUnless { it.isBlank() }
                                        ?: MediaSearch.cleanQuery(query)
                                    tracksByTitle.filter {
                                        BrowseTree.matches(it.title, titleQuery) &&
                                            BrowseTree.matches(it.artist, artist) &&
                                            BrowseTree.matches(it.album, album)
                                    }
                                }

                                // Without a focus the raw query goes to the tree's general search,
                                // and the result order is kept.
                                null -> tree.search(query).map { it as Song }
                            }

                            // Only focused results are passed through `distinctResults`.
                            when (mediaFocus) {
                                null -> filteredGroups
                                else -> MediaSearch.distinctResults(filteredGroups)
                            }
                        }
                    }
                }

                // With no matches the service is asked for a wave without a seed; only if it
                // returns null are the repository's fallback songs used.
                val selected = if (tracks.isEmpty()) {
                    val fallback = withContext(
                        Dispatchers.Main,
                        ServiceTask(resolver.playbackService, null, null, 18),
                    ) as MediaSession.MediaItemsWithStartPosition?
                    if (fallback != null) return fallback
                    tracks.takeIf { it.isNotEmpty() } ?: repo.fallbackSongs(tree)
                } else {
                    tracks
                }

                SongQueue(0, selected)
            }
        }

        if (queue == null) {
            // With no queue, each request is resolved on its own, keeping the caller's index but
            // starting at 0.
            return MediaSession.MediaItemsWithStartPosition(requests.map { request ->
                AutoMediaBrowser.resolveMediaItem(tree, request)
            }, index, 0L)
        }

        val songs = queue.songs
        // This can happen when the fallback songs or a container's child list is empty.
        if (songs.isEmpty()) {
            throw EmptyQueueException()
        }

        // `startIndex` is 0 or an index found in `songs`, so this lookup stays in range.
        val startSongId = (songs[queue.startIndex] as Song).songId
        val requested = first?.mediaId?.let(MediaSearch::parseMediaId)
        // The parsed scope is preferred as the seed id, otherwise the raw media id; both are null
        // when `first` is null.
        val seedMediaId = requested?.first as String? ?: first?.mediaId
        // A non-null result from the queue task replaces the plain mapping below, which tags each
        // item with the seed id.
        val wave = withContext(
            Dispatchers.Main,
            PlayQueueTask(controller, requested, seedMediaId, tree, startSongId, null),
        ) as MediaSession.MediaItemsWithStartPosition?

        return wave ?: MediaSession.MediaItemsWithStartPosition(
            songs.map { song ->
                MediaItemMapper.fromSong(song as Song, appMediaId = seedMediaId)
            },
            queue.startIndex,
            0L,
        )
    }
}
