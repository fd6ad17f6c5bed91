/*
 * Holds library state in state flows that the player and screens observe. updateLocalTracks and
 * refresh take one mutex, so grouping and exclusion changes never interleave. Every change
 * republishes the widened exclusion set, which depends on the current groups. scheduleRefresh
 * debounces refreshes onto the container's own scope, and ready completes on the first refresh.
 */
package unnamed

import dev.bones.player.BonesApp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * App-wide library state shared by the player and the screens: the local tracks of the last scan,
 * their duplicate groups, and the excluded (disliked) tracks, both as single ids and widened to
 * every copy of their group.
 */
class AppContainer(@JvmField val app: BonesApp) {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and later refreshes.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** What the player is given: each song id mapped to the group of copies it belongs to. */
    @JvmField val player = MutableStateFlow<Map<Long, TrackCopies>>(emptyMap())

    /** Completed once the first exclusion state has been loaded. */
    @JvmField val ready = CompletableDeferred<Unit>()

    /** Ids of excluded tracks as stored. */
    @JvmField val excludedTracks = MutableStateFlow<Set<Long>>(emptySet())

    /** Excluded ids widened to every copy in the same group, so any copy of an excluded track counts. */
    @JvmField val excludedGroupsFlow = MutableStateFlow<Set<Long>>(emptySet())

    @JvmField val localTracks = MutableStateFlow<List<Song>>(emptyList())

    private val lock = Mutex()
    private var refreshJob: Job? = null

    /** Loads the exclusion state once; later calls return at once. */
    suspend fun initialize() {
        if (ready.isCompleted) return
        refresh()
    }

    /** Stores the tracks of a fresh local scan and regroups them. */
    suspend fun updateLocalTracks(tracks: List<Song>) {
        lock.withLock {
            localTracks.value = tracks
            publishGroups(tracks)
        }
    }

    /** Rereads the excluded tracks and republishes the groups. */
    suspend fun refresh() {
        lock.withLock {
            val ids = readExcludedIds()
            excludedTracks.value = ids
            excludedGroupsFlow.value = widen(ids)
            // Completing an already completed deferred has no effect, so only the first refresh
            // releases waiters on ready.
            ready.complete(Unit)
        }
    }

    /**
     * Rereads the exclusion state after track [id] (and the tracks in [alsoChanged]) were
     * disliked or restored; the whole state is reread, so the ids only name the cause.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun refresh(id: Long, alsoChanged: Set<Long>) {
        refresh()
    }

    /** Refreshes after [delaySeconds]; a newer call replaces a pending one. */
    fun scheduleRefresh(delaySeconds: Int) {
        // The monitor guards refreshJob, so concurrent callers cannot both leave a pending job
        // running.
        synchronized(this) {
            refreshJob?.cancel()
            refreshJob = scope.launch {
                // Multiplying by 1000L turns the seconds into Long milliseconds, so large values
                // cannot overflow an Int.
                delay(delaySeconds * 1000L)
                refresh()
            }
        }
    }

    private fun publishGroups(tracks: List<Song>) {
        val byId = LinkedHashMap<Long, TrackCopies>()
        for (group in TrackGrouper.group(tracks, emptyMap())) {
            for (member in group.songs) byId[member.songId] = group
        }
        // The new group map must be published before widening, because widen reads player.value.
        player.value = byId
        excludedGroupsFlow.value = widen(excludedTracks.value)
    }

    private fun widen(ids: Set<Long>): Set<Long> {
        // Ids with no group stay as they are. For example, {5} with 5 grouped alongside 9 widens
        // to {5, 9}.
        if (ids.isEmpty()) return ids
        val groups = player.value
        val out = LinkedHashSet<Long>(ids)
        for (id in ids) {
            val group = groups[id] ?: continue
            for (member in group.songs) out.add(member.songId)
        }
        return out
    }

    /** The disliked tracks are the excluded ones. */
    private suspend fun readExcludedIds(): Set<Long> {
        // Without a database there are no exclusions, and refresh still completes ready.
        val db = BonesApp.database ?: return emptySet()
        return LinkedHashSet(db.likesDao().dislikedIds())
    }
}
