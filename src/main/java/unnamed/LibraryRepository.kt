/*
 * Loads and caches the browse tree, sharing one load among concurrent callers. In loadTree, the
 * first caller becomes the owner: it runs WeeklyMixLoader on the IO dispatcher and completes a
 * shared deferred while the others await it. tree is guarded by lock. invalidate drops only a
 * completed tree, and a failed load clears itself so the next call retries. rescan chains the two,
 * and fallbackSongs picks songs from an already loaded tree without taking the lock.
 */
package unnamed

import android.content.Context
import dev.bones.player.BonesApp
import dev.bones.player.data.db.BonesDatabase
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The library as Android Auto and voice search see it: the browse tree built from the device's
 * songs (WeeklyMixLoader), kept until a rescan, and the songs a plain Wave falls back to.
 */
class LibraryRepository(
    @JvmField val service: PlaybackService,
    @JvmField val database: BonesDatabase,
    @JvmField val settings: SettingsStore,
) {
    /**
     * The service is itself a Context and is used for MediaStore scans.
     */
    @JvmField val context: Context = service

    /** Songs and selection of a remote library; the device's library has none, so its liked songs come from the database. */
    @JvmField val cache: LibraryCache? = null

    /** Reads the device's songs from MediaStore. */
    @JvmField val remoteSource = Source()

    /** Forgets a loaded tree; a load in progress (which runs it) stays shared. */
    @JvmField val invalidator = Invalidator()

    /**
     * Null, a deferred in flight, or a finished one; read and written only under lock.
     */
    private var tree: Deferred<BrowseTree>? = null
    private val lock = Any()

    inner class Source {
        suspend fun refresh(includeAll: Boolean): List<Song> = MediaScanner(context).scanSongs(includeAll)
    }

    inner class Invalidator {
        fun invalidate() {
            // A load still running is kept, so a rescan started during it joins that load instead
            // of starting another.
            synchronized(lock) { if (tree?.isCompleted == true) tree = null }
        }
    }

    /** Hands the loaded songs to the app container, which groups them, and saves this week's mix (BonesBackgroundTask label 15). */
    suspend fun weeklyMixHandler(tracks: List<Song>) {
        BonesApp.appContainer.updateLocalTracks(tracks)
        // The task is called as a suspend function of the songs, and its result is ignored.
        @Suppress("UNCHECKED_CAST")
        (BonesBackgroundTask(database, MixSettings(service), service, null, 15) as suspend (List<Song>) -> Any?)(tracks)
    }

    /** The tree, loaded once and shared by concurrent callers until a rescan. */
    suspend fun loadTree(): BrowseTree {
        // Set only by the caller that installs the deferred, so exactly one caller per load runs
        // the loader.
        var owner = false
        val deferred = synchronized(lock) {
            tree ?: CompletableDeferred<BrowseTree>().also {
                tree = it
                owner = true
            }
        }
        if (owner) {
            val result = deferred as CompletableDeferred<BrowseTree>
            try {
                // The loader runs on the IO dispatcher while the other callers await.
                result.complete(withContext(Dispatchers.IO) { WeeklyMixLoader(this@LibraryRepository, settings).invoke() })
            } catch (e: Throwable) {
                // Clears the slot only if it still holds this load, so a newer deferred installed
                // meanwhile survives; the next loadTree then retries.
                synchronized(lock) { if (tree === result) tree = null }
                // Every awaiter, the owner included, gets the same failure from await.
                result.completeExceptionally(e)
            }
        }
        return deferred.await()
    }

    suspend fun load(): BrowseTree = loadTree()

    /** Reads the library again. */
    suspend fun rescan(): BrowseTree {
        // Because invalidate keeps an in-flight load, a rescan during a load returns that load's
        // tree.
        invalidator.invalidate()
        return loadTree()
    }

    /** What a Wave without seed plays: the liked songs when there are any, else every song, shuffled. */
    fun fallbackSongs(tree: BrowseTree): List<Song> {
        // The liked songs sit under the key bones/liked; a missing or empty list falls back to
        // every distinct track.
        @Suppress("UNCHECKED_CAST")
        val liked = tree.childTracks["bones/liked"] as List<Song>?
        val songs = if (!liked.isNullOrEmpty()) liked else tree.distinctTracks.map { it as Song }
        // shuffled returns a new list, so each call gives a fresh order and the tree is left
        // unchanged.
        return songs.shuffled()
    }
}
