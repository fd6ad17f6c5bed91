/*
 * Loads a new queue for a session request and reports the outcome through resultListener. It gets
 * the wave state and an optional seed from the owner, loads items on the IO context, and waits
 * until the owner is idle. It applies the result only if the session and occurrence counters still
 * match the values captured for the request. Without forceRefresh it stages a PendingQueue; with
 * forceRefresh it edits the player directly. Result codes are 0 on success, -3 for an empty load
 * or an unresolved requested seed, and -2 for a stale request.
 */
package unnamed

import android.os.Bundle
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.UUID

internal class MediaPlaylistLoader(
    private val owner: QueueController,
    private val args: Bundle,
    private val seedPosition: Long,
    private val seedVersion: Long,
    private val resultListener: SettableFuture<SessionResult>,
    private val forceRefresh: Boolean,
) {

    suspend fun run() {
        // This reference is taken before loading. It is cleared on apply, and after a direct
        // player edit it is trimmed to the keys still in the queue.
        val trackedIds = owner.pinnedOccurrences
        val player = owner.player
        try {
            val result = owner.waveSource(args)
            val loadedState = result.first
            val pendingSeed = result.second
            // The seed list holds at most one song.
            val seedList = pendingSeed?.let { listOf(it) } ?: emptyList()
            val pair =
                withContext(owner.ioContext) { owner.loadItems(seedList, loadedState, owner, pendingSeed) }
            val pendingItems = pair.first
            val pendingResult = pair.second

            // Polls every 50 ms with no timeout, so the loop ends only when the owner is idle or
            // the coroutine is cancelled.
            while (owner.isBusy() || owner.isPending()) {
                delay(50)
            }

            // The result is dropped when the request changed while loading
            if (seedPosition == owner.sessionCounter && seedVersion == owner.occurrenceCounter) {
                // At least one item must have loaded, and if the request named a seed, that seed
                // must have resolved. Otherwise the -3 branch reports whether the seed was
                // disliked.
                if (pendingItems.isNotEmpty() &&
                    (!args.containsKey("seed") || pendingSeed != null)
                ) {
                    // A new queue starts with shuffle off and repeat mode 0 (off).
                    player.shuffleModeEnabled = false
                    player.repeatMode = 0
                    owner.reloadJob?.cancel(null)
                    owner.state = loadedState
                    owner.itemCache = pendingResult.first
                    owner.occurrenceIndex = pendingResult.second
                    // The new token is set before any item below is passed to tagWithSession.
                    owner.sessionToken = UUID.randomUUID().toString()
                    trackedIds.clear()
                    owner.ended = false
                    // The current item is kept when it is the seed (after resolving id aliases)
                    var keepCurrent = false
                    if (pendingSeed != null) {
                        val seedId = pendingSeed.songId
                        val currentId = player.currentMediaItem?.mediaId?.toLongOrNull()
                        if (currentId != null) {
                            // Both ids are mapped through aliases before comparing. For example,
                            // if current id 7 aliases to 3 and the seed is 3, the current item is
                            // kept.
                            val current = loadedState.aliases[currentId] ?: currentId
                            keepCurrent = current == (loadedState.aliases[seedId] ?: seedId)
                        }
                    }
                    owner.lastJson = null
                    owner.pendingOccurrence = null
                    owner.pendingQueue = null
                    // Deferred exactly when forceRefresh is false.
                    owner.queueDeferred = forceRefresh.not()
                    if (!forceRefresh) {
                        val items = if (keepCurrent) {
                            val currentItems = listOf(owner.tagWithSession(player.currentMediaItem!!))
                            // The current media item takes the place of the first loaded song.
                            // With 5 loaded songs, the queue is the current item plus songs 2 to
                            // 5.
                            val nextItems = pendingItems.drop(1).map { owner.tagWithSession(MediaItemMapper.fromSong(it)) }
                            currentItems + nextItems
                        } else {
                            pendingItems.map { owner.tagWithSession(MediaItemMapper.fromSong(it)) }
                        }
                        // Starts at index 0, at the current playback position when the current
                        // item is kept, otherwise at 0.
                        owner.pendingQueue = PendingQueue(items, 0, if (keepCurrent) player.currentPosition else 0L)
                        owner.currentItems = items
                    } else {
                        owner.lastJson = null
                        // restoring stays true for the player edits and is reset in finally, even
                        // if an edit throws.
                        owner.restoring = true
                        try {
                            if (keepCurrent) {
                                val currentIndex = player.currentMediaItemIndex
                                player.replaceMediaItem(currentIndex, owner.tagWithSession(player.currentMediaItem!!))
                                val nextIndex = currentIndex + 1
                                val itemCount = player.mediaItemCount
                                val nextItems = pendingItems.drop(1).map { owner.tagWithSession(MediaItemMapper.fromSong(it)) }
                                // This keeps the current item and replaces everything after it,
                                // then drops everything before it. With 10 items and current index
                                // 3, it removes 4 to 10, inserts the new items at 4, then removes
                                // 0 to 3, so the current item ends at index 0.
                                player.removeMediaItems(nextIndex, itemCount)
                                player.addMediaItems(nextIndex, nextItems)
                                if (currentIndex > 0) {
                                    player.removeMediaItems(0, currentIndex)
                                }
                            } else {
                                player.setMediaItems(pendingItems.map { owner.tagWithSession(MediaItemMapper.fromSong(it)) })
                                player.prepare()
                                player.playWhenReady = true
                            }
                        } finally {
                            // currentItems is re-read from the player whatever happened above, so
                            // it matches the real queue.
                            owner.currentItems = owner.snapshotOccurrences()
                            trackedIds.retainAll(QueueController.occurrenceKeys(owner.currentItems).toSet())
                            owner.restoring = false
                        }
                    }
                    if (forceRefresh) {
                        // Only the direct-edit path reloads the schedule.
                        owner.reloadSchedule()
                    }
                    val bundle = Bundle()
                    bundle.putBoolean("bones.wave.littleData", loadedState.littleData)
                    // Falls back to the first loaded title when the current item has no title.
                    val firstTitle = if (keepCurrent) {
                        player.currentMediaItem?.mediaMetadata?.title?.toString() ?: pendingItems.first().title
                    } else {
                        pendingItems.first().title
                    }
                    bundle.putString("bones.wave.firstTitle", firstTitle)
                    resultListener.set(SessionResult(0, bundle))
                } else {
                    val bundle = Bundle()
                    val set = owner.dislikedIds
                    // Without a "seed" key, getLong gives 0, and 0 is the id looked up.
                    val seed = args.getLong("seed")
                    bundle.putBoolean("bones.wave.seedDisliked", set.contains(seed))
                    resultListener.set(SessionResult(-3, bundle))
                }
            } else {
                resultListener.set(SessionResult(-2))
            }
        } catch (e: CancellationException) {
            // The future is cancelled without interrupting, and the exception is rethrown so
            // cancellation still propagates.
            resultListener.cancel(false)
            throw e
        } catch (e: Exception) {
            resultListener.setException(e)
        }
    }
}
