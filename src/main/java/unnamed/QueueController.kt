/*
 * Tracks which player queue items belong to the current Wave session by tagging their metadata
 * extras with the session token and a per-occurrence id. It keeps the session state current from
 * player callbacks and restores a saved session from JSON. Player callbacks update shared fields:
 * the state, the current item snapshot and the pinned occurrences. Resyncs are handed to
 * PlaylistSnapshotSync. Coroutines started by applySavedQueue and startSession capture
 * sessionCounter and occurrenceCounter, so a later reset, session start or timeline change makes
 * their results stale. The class's own queue edits must run with restoring set, which makes
 * onEvents and onTimelineChanged return early.
 */
package unnamed

import android.os.Bundle
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.SettableFuture
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.random.Random

/**
 * Tracks the wave session's items in the player queue and restores saved sessions.
 *
 * Queue edits made by this class itself run with [restoring] set so that the timeline
 * callbacks ignore them.
 */
class QueueController(
    private val service: PlaybackService,
    val player: PlayerController,
    private val scope: CoroutineScope,
    private val onAdded: Computation,
    private val onRemoved: Computation,
    private val onMoved: Computation,
    emptyState: Computation,
) : PlaybackListener {

    /**
     * Called by waveSource with the request bundle; its result is cast to a pair of LoadResult and
     * seed Song.
     */
    val playerHelper = TaskCoroutine(7, null, service)
    val ioContext = kotlinx.coroutines.Dispatchers.Default
    /**
     * Handed to ComposeHelpers.pickSongs as the owner's random source by loadItems.
     */
    @JvmField val emptyState: RandomSource = object : RandomSource() {}
    private val random: Random = Random

    // Instance Identity

    var sessionCounter = 0L
    /**
     * Incremented on every timeline change that onTimelineChanged handles; launched restore and
     * session-start work captures it as an epoch and drops its result if it has moved.
     */
    var occurrenceCounter = 0L
    /**
     * Null means no session; belongsToSession compares it with each item's "bones.wave.session"
     * extra.
     */
    var sessionToken: String? = null

    // State

    @JvmField var state: LoadResult? = null
    /**
     * Only the latest sync job is kept; reloadSchedule and reset cancel the previous one.
     */
    var reloadJob: Job? = null
    @JvmField var pendingRefresh = false
    /**
     * While true, onEvents and onTimelineChanged return immediately so queue edits made here are
     * not treated as user changes.
     */
    @JvmField var restoring = false
    /**
     * When true, onEvents and onPositionDiscontinuity skip their work; reset and a handled
     * timeline change clear it.
     */
    var ended = false
    @JvmField var pendingOccurrence: String? = null
    private var pendingRequest: Bundle? = null
    /**
     * True only for the duration of skipIfCurrent's seek.
     */
    @JvmField var ignoreUpdates = false

    // A Wave queue staged for the session instead of replacing the player's queue, and whether it waits there.
    var pendingQueue: PendingQueue? = null
    var queueDeferred = false

    // Queue items seen last and song metadata cached by media id.
    var currentItems: List<MediaItem> = emptyList()
    /**
     * Holds occurrence keys, either occurrence id strings or ItemIdentity values, in insertion
     * order.
     */
    val pinnedOccurrences = LinkedHashSet<Any>()
    // Second value of each candidate entry (its pick weight) by song id, as the last session start indexed them.
    @JvmField var occurrenceIndex: Map<Long, *> = emptyMap<Long, Any?>()
    /**
     * Checked first by songFor; misses fall back to a Song built from the item's metadata.
     */
    @JvmField var itemCache: Map<String, Song> = emptyMap()

    // Queue Persistence Cache

    var lastJson: String? = null
    /**
     * Set only by applySavedQueue; isPending reports whether it is still running.
     */
    var queueJob: Job? = null

    // Player callbacks

    override fun onEvents(
        vg: Player,
        sg: EventFlags,
    ) {
        if (restoring) return
        if (state == null || ended) return
        // Any event flag 0 or 1 schedules a resync; each call cancels the pending job, so a burst
        // of events leaves only the last one running.
        if (sg.containsAny(
                *intArrayOf(
                    1,
                    0,
                ),
            )
        ) {
            reloadSchedule()
        }
    }

    /**
     * Uses the first position passed, so the item recorded is the one carried by that position.
     */
    override fun onPositionDiscontinuity(
        i: Int,
        ug: PositionInfo,
        ug1: PositionInfo,
    ) {
        pendingOccurrence = null
        if (ended) return
        val r = state ?: return
        if (belongsToSession(ug.mediaItem)) {
            val occurrence = ug.mediaItem?.mediaId
            val songId =
                occurrence?.toLongOrNull()?.let {
                    r.aliases[it] ?: it
                }
            if (songId != null) {
                // Record the sequence position
                val offset = r.offset + ug.mediaItemIndex
                // The map is rebuilt rather than mutated, and state is replaced by a copy, so the
                // previous LoadResult is unchanged.
                val positions: Map<Long, Int> =
                    if (r.lastPositions.isEmpty()) {
                        Collections.singletonMap(songId, offset)
                    } else {
                        val m = LinkedHashMap(r.lastPositions)
                        m[songId] = offset
                        m
                    }
                this.state = r.copy(lastPositions = positions)
            }
            return
        }

        // An item outside the session with a numeric id is added to the played set.
        val movedId = ug.mediaItem?.mediaId?.toLongOrNull()
        if (movedId != null) {
            this.state = r.copy(played = r.played + movedId)
        }
    }

    override fun onTimelineChanged(
        fs: Timeline,
        i: Int,
    ) {
        // Only reason 0 is handled, and edits made here while restoring are skipped.
        if (i != 0 || restoring) return
        occurrenceCounter++
        pendingOccurrence = null
        val items = snapshotOccurrences()
        // End the session once none of the queued items belongs to it
        if (sessionToken != null &&
            (items.isEmpty() || items.none { it -> belongsToSession(it) })
        ) {
            reset()
            return
        }
        if (state != null) {
            ended = false
            val previousKeys = occurrenceKeys(currentItems)
            // If the keys present in both lists change relative order, all current keys are
            // pinned. Example: [a,b,c] to [b,a,d] keeps [a,b] against [b,a], so b, a and d are
            // pinned. Appending d to [a,b,c] keeps the order and pins nothing.
            val nextKeys = occurrenceKeys(items)
            val previousSet = previousKeys.toSet()
            val nextSet = nextKeys.toSet()
            val previousStable =
                previousKeys.filter { it -> nextSet.contains(it) }
            val nextStable =
                nextKeys.filter { it -> previousSet.contains(it) }
            if (previousStable != nextStable) {
                pinnedOccurrences.addAll(occurrenceKeys(items))
            }
            currentItems = items
        }
    }

    override fun onRepeatModeChanged(i: Int) {
        val r = state ?: return
        // Repeat mode 2 is switched back to 0 while a session state exists.
        if (i == 2) player.repeatMode = 0
    }

    override fun onShuffleModeEnabledChanged(z: Boolean) {
        if (!z) return
        val oldToken = sessionToken
        reset()
        // The token is read before reset, because reset clears it.
        if (oldToken == null) return // No active session
        pendingOccurrence = null
        // Untagging replaces items, so restoring keeps the timeline callback from reacting. The
        // occurrence id extra stays on each item.
        restoring = true
        try {
            val items = snapshotOccurrences()
            items.forEachIndexed { index, cn ->
                val bundle = cn.mediaMetadata.extras
                if (bundle != null && bundle.getString("bones.wave.session") == oldToken) {
                    val pm = cn.buildUpon()
                    val un = cn.mediaMetadata.buildUpon()
                    val bundle0 = Bundle(bundle)
                    bundle0.remove("bones.wave.session")
                    un.extras = bundle0
                    pm.metadata =
                        ItemMetadata(
                            un,
                        )
                    player.replaceMediaItem(index, pm.build())
                }
            }
        } finally {
            // Runs even if a replacement throws, so currentItems matches the real queue and
            // restoring is cleared.
            currentItems = snapshotOccurrences()
            pinnedOccurrences.retainAll(
                occurrenceKeys(currentItems).toSet(),
            )
            restoring = false
        }
    }

    // Lookup Helpers

    fun reloadSchedule() {
        reloadJob?.cancel(null)
        if (state == null || ended) return
        // Each job gets this controller and reads its fields when it runs, not when it was
        // scheduled.
        reloadJob = scope.launch { PlaylistSnapshotSync(this@QueueController)() }
    }

    /**
     * Builds a fresh list by index from 0 to mediaItemCount; it is empty when the player has no
     * items.
     */
    fun snapshotOccurrences(): List<MediaItem> = (0 until player.mediaItemCount).map { player.getMediaItemAt(it) }

    fun skipIfCurrent(mediaId: String) {
        // Seeks only when the given id is playing; the finally block clears ignoreUpdates even if
        // the seek throws.
        if (player.currentMediaItem?.mediaId != mediaId) return
        ignoreUpdates = true
        try {
            player.seekToNext()
        } finally {
            ignoreUpdates = false
        }
    }

    // Session start (MediaPlaylistLoader) and sync (PlaylistSnapshotSync) helpers

    /** Builds the Wave state for the request's arguments: the state and the resolved seed song. */
    suspend fun waveSource(args: Bundle): Pair<LoadResult, Song?> {
        // The casts throw if the helper returns other types.
        val result = playerHelper.invoke(args) as MediaIdPair<*, *>
        return Pair(result.first as LoadResult, result.second as Song?)
    }

    /** The first songs of a new session (the seed first) and the session's song index. */
    fun loadItems(
        seeds: List<Song>,
        state: LoadResult,
        owner: QueueController,
        seed: Song?,
    ): Pair<List<Song>, Pair<Map<String, Song>, Map<Long, *>>> {
        // Tops the seeds up to INITIAL_SIZE, e.g. 2 seeds ask for 18 more, 20 songs in all.
        val picked = ComposeHelpers.pickSongs(state, seeds, INITIAL_SIZE - seeds.size, owner.emptyState, null, null, 0x60)
        return Pair(seeds + picked, indexSongs(state, seed))
    }

    /** Ids the session must not pick: the disliked songs. */
    val dislikedIds: Set<Long>
        get() = service.dislikedIds ?: emptySet()

    fun isBusy(): Boolean = restoring

    /**
     * True only while the coroutine launched by applySavedQueue is still active.
     */
    fun isPending(): Boolean = queueJob?.isActive == true

    // Saved Queue

    suspend fun restoreSavedQueue(
        json: String?,
        ids: List<Long>,
        items: ArrayList<MediaItem>,
    ): List<MediaItem> =
        try {
            // Cancellation is rethrown so it reaches the caller. Any other exception, such as a
            // missing JSON key or a non-numeric album key, resets the session and returns the
            // items untouched.
            applySavedQueue(json, ids, items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reset()
            items
        }

    fun applySavedQueue(
        json: String?,
        ids: List<Long>,
        items: List<MediaItem>,
    ): List<MediaItem> {
        // Missing, unparsable or wrong-version data returns the items unchanged without touching
        // the session.
        if (json == null) return items
        val saved =
            try {
                JSONObject(json)
            } catch (e: JSONException) {
                return items
            }
        if (saved.optInt("version") != 1) return items
        val queue = saved.getJSONArray("queue")
        val savedIds = (0 until queue.length()).map { queue.getString(it) }
        // The saved state only applies to the exact same queue
        if (savedIds != ids.map { it.toString() }) return items
        // Captured before the coroutine launches, so a timeline change in between discards the
        // loaded state.
        val epoch = occurrenceCounter
        val args = Bundle()
        if (saved.has("seed")) {
            args.putLong("seed", saved.getLong("seed"))
        }
        val base = LoadResult(emptyList())
        val playedJson = saved.getJSONArray("played")
        val played = (0 until playedJson.length()).map { playedJson.getLong(it) }.toSet()
        val artists = readWeights(saved, "artist")
        val genres = readWeights(saved, "genre")
        val albums = readWeights(saved, "album").mapKeys { it.key.toLong() }
        val positionsJson = saved.optJSONObject("lastPositions")
        val positions =
            positionsJson?.keys()?.asSequence()?.associate { it.toLong() to positionsJson.getInt(it) }
                ?: emptyMap()
        val offset = saved.getInt("offset")
        val penalty = saved.getDouble("penalty")
        // optString yields an empty string for absent keys, and this is mapped to null.
        val previous = saved.optString("previous").takeIf { it.isNotEmpty() }
        val avoided = saved.optString("avoided").takeIf { it.isNotEmpty() }
        val restored =
            base.copy(
                played = played,
                artistWeights = artists,
                genreWeights = genres,
                albumWeights = albums,
                previous = previous,
                avoided = avoided,
                penalty = penalty,
                offset = offset,
                lastPositions = positions,
            )
        // Set before the items are mapped, because tagWithSession writes the current token.
        sessionToken = saved.getString("token")
        pinnedOccurrences.clear()
        // Moves only forward. For saved ids [5,7,5] and items 5,7,5, each item matches the next
        // slot in turn. If an item is never found, the cursor reaches the end and no later item
        // gets flags.
        var cursor = 0
        val restoredItems =
            items.map { item ->
                var current = item
                // Walk forward to the saved entry for this item
                while (cursor < queue.length() && queue.getString(cursor) != current.mediaId) cursor++
                val index = cursor
                // The members and pinned arrays are indexed by the same saved position as the
                // queue array.
                if (index < queue.length() && saved.getJSONArray("members").getBoolean(index)) {
                    current = tagWithSession(current)
                }
                if (index < queue.length() && saved.getJSONArray("pinned").getBoolean(index)) {
                    // The key is taken after tagging, so a tagged item is keyed by its occurrence
                    // id.
                    pinnedOccurrences.add(occurrenceKey(current))
                }
                cursor = index + 1
                current
            }
        currentItems = restoredItems
        pendingRefresh = false
        lastJson = json
        val token = sessionToken
        // Bumping the generation invalidates any earlier session-start or restore coroutine; the
        // previous restore job is also cancelled.
        val generation = ++sessionCounter
        queueJob?.cancel(null)
        queueJob =
            scope.launch {
                // The checks run both before and after the suspending load. The saved progress
                // fields are then laid over the freshly loaded source state.
                if (generation != sessionCounter || epoch != occurrenceCounter || token != sessionToken) return@launch
                val source = waveSource(args).first
                if (generation != sessionCounter || epoch != occurrenceCounter || token != sessionToken) return@launch
                state =
                    source.copy(
                        played = restored.played,
                        artistWeights = artists,
                        genreWeights = genres,
                        albumWeights = albums,
                        previous = previous,
                        avoided = avoided,
                        penalty = penalty,
                        offset = offset,
                        lastPositions = positions,
                    )
            }
        return restoredItems
    }

    fun startSession(
        args: Bundle,
        replace: Boolean,
    ): SettableFuture<SessionResult> {
        val future = SettableFuture.create<SessionResult>()
        // The loader gets the generation, epoch and future, so it can tell whether a reset or
        // timeline change happened while it ran.
        val generation = ++sessionCounter
        val epoch = occurrenceCounter
        scope.launch { MediaPlaylistLoader(this@QueueController, args, generation, epoch, future, replace).run() }
        return future
    }

    // Occurrence Identity

    fun songFor(cn: MediaItem): Song {
        val key = cn.mediaId
        // Items missing from the cache get a Song built from their own metadata.
        return itemCache[key]
            ?: run {
                val d = cn.mediaMetadata
                val mediaId = cn.mediaId
                // Non-numeric media ids become Long.MIN_VALUE as the song id.
                val songId = mediaId.toLongOrNull()
                Song(
                    songId ?: Long.MIN_VALUE,
                    d.title?.toString().orEmpty(),
                    d.artist?.toString().orEmpty(),
                    d.albumTitle?.toString().orEmpty(),
                    d.extras?.getLong("albumId") ?: 0L,
                    d.durationMs ?: 0L,
                    d.trackNumber ?: 0,
                    0L,
                    "",
                    cn.localConfiguration?.mimeType.orEmpty(),
                    "",
                    0L,
                    null,
                    null,
                    0L,
                    0,
                )
            }
    }

    fun tagWithSession(cn: MediaItem): MediaItem {
        val builder = cn.buildUpon()
        val d = cn.mediaMetadata
        val metadata = d.buildUpon()
        // Copies the extras so the original item's bundle is not modified.
        val extras = Bundle(d.extras ?: Bundle.EMPTY)
        extras.putString("bones.wave.session", sessionToken)
        // An existing occurrence id is kept, so retagging an item keeps its identity and any pin
        // on it.
        if (!extras.containsKey("bones.wave.occurrence")) {
            extras.putString("bones.wave.occurrence", UUID.randomUUID().toString())
        }
        metadata.extras = extras
        builder.metadata = ItemMetadata(metadata)
        return builder.build()
    }

    // Session
    //
    // Session items carry the session token and their own occurrence id in their extras, so the
    // same song can appear several times and be pinned independently.

    fun belongsToSession(cn: MediaItem?): Boolean {
        // Returns false with no active session, and for items whose extras lack the token.
        val oldToken = sessionToken ?: return false
        val token = cn?.mediaMetadata?.extras?.getString("bones.wave.session")
        return token == oldToken
    }

    fun reset() {
        queueJob?.cancel(null)
        lastJson = null
        pendingOccurrence = null
        ended = false
        state = null
        sessionToken = null
        pendingRefresh = false
        if (reloadJob != null) reloadJob?.cancel(null)
        pinnedOccurrences.clear()
        // Moving the generation makes in-flight loaders and restore coroutines discard their
        // results.
        sessionCounter++
    }

    companion object {
        /** Songs a new Wave session starts with. */
        const val INITIAL_SIZE = 20

        /**
         * Untagged items fall back to an ItemIdentity wrapper as their key.
         */
        @JvmStatic
        fun occurrenceKey(cn: MediaItem): Any = cn.mediaMetadata.extras?.getString("bones.wave.occurrence") ?: ItemIdentity(cn)

        @JvmStatic
        fun occurrenceKeys(items: List<MediaItem>): List<Any> = items.map { occurrenceKey(it) }

        fun readWeights(
            json: JSONObject,
            key: String,
        ): LinkedHashMap<String, Double> {
            // getJSONObject throws when the key is missing; the LinkedHashMap keeps the keys in
            // the order JSON iteration returns them.
            val weightsJson = json.getJSONObject(key)
            val weights = LinkedHashMap<String, Double>()
            for (name in weightsJson.keys().asSequence()) {
                weights[name] = weightsJson.getDouble(name)
            }
            return weights
        }

        fun indexSongs(
            state: LoadResult,
            extra: Song?,
        ): Pair<Map<String, Song>, Map<Long, *>> {
            // The extra song is included in the id-keyed index but not in the weights map, which
            // only covers state entries.
            val songs = state.entries.map { it.first } + (if (extra != null) listOf(extra) else emptyList())
            val byId = songs.associateBy { it.songId }
            // With duplicate song ids, associateBy keeps the last song.
            val byKey = songs.associateBy { it.songId.toString() }
            // Aliased occurrences resolve to a copy of their song under the occurrence id
            val aliased =
                state.aliases
                    .mapNotNull { (occurrence, songId) ->
                        byId[songId]?.let { occurrence.toString() to Song.copy(it, occurrence, 0, null, null, null, null, null, 0, 0, 0, null, null, 0x3FFFFE) }
                    }.toMap()
            val seconds = state.entries.associate { it.first.songId to it.second }
            // Aliased entries are added last, so they override a song keyed by the same id string.
            return Pair(byKey + aliased, seconds)
        }
    }
}
