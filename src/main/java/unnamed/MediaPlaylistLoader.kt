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
        val trackedIds = owner.trackedIds
        val player = owner.player
        try {
            val result = owner.waveSource.invoke(args)
            val loadedState = result.first
            val pendingSeed = result.second
            val seedList = pendingSeed?.let { listOf(it) } ?: emptyList()
            val pair =
                withContext(owner.workContext) { owner.loadItems(seedList, loadedState, owner, pendingSeed) }
            val pendingItems = pair.first
            val pendingResult = pair.second

            // Polls every 50 ms so the new queue is not applied while a restore or prepare is
            // still running.
            while (owner.restoring.value || owner.preparing.value) {
                delay(50)
            }

            // The result is dropped when the request changed while loading
            if (seedPosition == owner.seedPosition && seedVersion == owner.seedVersion) {
                // A request naming a seed succeeds only if that seed was resolved; otherwise -3 is
                // reported along with whether the seed is disliked.
                if (pendingItems.isNotEmpty() &&
                    (!args.containsKey("seed") || pendingSeed != null)
                ) {
                    player.u(false)
                    player.H(0)
                    // Cancels any running load before its fields are overwritten below.
                    owner.loadJob?.cancel(null)
                    owner.loadResult = loadedState
                    owner.itemLookup = pendingResult.first
                    owner.extraLookup = pendingResult.second
                    // Each applied queue gets a fresh session id, and the tracked ids are cleared
                    // to go with it.
                    owner.sessionId = UUID.randomUUID().toString()
                    trackedIds.clear()
                    owner.finished = false
                    // The current item is kept when it is the seed (after resolving id aliases)
                    var keepCurrent = false
                    if (pendingSeed != null) {
                        val seedId = pendingSeed.id
                        val currentId = player.Z()?.mediaId?.toLongOrNull()
                        if (currentId != null) {
                            // Ids are compared after alias resolution, so a current item whose id
                            // maps to the seed id still counts as the seed.
                            val current = loadedState.idAliases[currentId] ?: currentId
                            keepCurrent = current == (loadedState.idAliases[seedId] ?: seedId)
                        }
                    }
                    owner.pendingRestore = null
                    owner.pendingSelection = null
                    owner.pendingQueue = null
                    // Without forceRefresh, the queue is only staged in pendingQueue and the
                    // player is left untouched.
                    owner.queueDeferred = forceRefresh.not()
                    if (!forceRefresh) {
                        val items = if (keepCurrent) {
                            val currentItems = listOf(owner.prepareItem(player.Z()!!))
                            // The seed stays in the player as the first item, so the first loaded
                            // item is dropped to avoid playing it twice.
                            val nextItems = pendingItems.drop(1).map { owner.prepareItem(it.toMediaItem()) }
                            currentItems + nextItems
                        } else {
                            pendingItems.map { owner.prepareItem(it.toMediaItem()) }
                        }
                        // Keeping the current item also keeps its playback position; a new queue
                        // starts at 0.
                        owner.pendingQueue = PendingQueue(items, 0, if (keepCurrent) player.Y() else 0L)
                        owner.queue = items
                    } else {
                        owner.pendingRestore = null
                        // Marks the player edits below as one replacement; it is cleared in
                        // finally even if an edit throws.
                        owner.replacing = true
                        try {
                            if (keepCurrent) {
                                val currentIndex = player.G()
                                player.D0(currentIndex, owner.prepareItem(player.Z()!!))
                                val nextIndex = currentIndex + 1
                                val itemCount = player.c0()
                                val nextItems = pendingItems.drop(1).map { owner.prepareItem(it.toMediaItem()) }
                                // Replaces everything after the current item, then removes
                                // everything before it, so the kept item ends up at index 0.
                                player.E0(nextIndex, itemCount, nextItems)
                                if (currentIndex > 0) {
                                    player.A0(0, currentIndex)
                                }
                            } else {
                                player.W(pendingItems.map { owner.prepareItem(it.toMediaItem()) })
                                player.e()
                                player.m(true)
                            }
                        } finally {
                            // Rebuilt from the player so queue and trackedIds match whatever edits
                            // actually succeeded.
                            owner.queue = owner.currentItems()
                            trackedIds.retainAll(QueueController.mediaIds(owner.queue).toSet())
                            owner.replacing = false
                        }
                    }
                    if (forceRefresh) {
                        owner.applyQueue()
                    }
                    val bundle = Bundle()
                    val stats = loadedState.stats
                    bundle.putBoolean("bones.wave.littleData", stats != null && stats.littleData)
                    val firstTitle = if (keepCurrent) {
                        // Prefers the title of the kept player item, which can differ from the
                        // first loaded item.
                        player.Z()?.mediaMetadata?.title?.toString() ?: pendingItems.first().title
                    } else {
                        pendingItems.first().title
                    }
                    bundle.putString("bones.wave.firstTitle", firstTitle)
                    resultListener.set(SessionResult(0, bundle))
                } else {
                    val bundle = Bundle()
                    val set = owner.dislikedIds.value
                    val seed = args.getLong("seed")
                    bundle.putBoolean("bones.wave.seedDisliked", set.contains(seed))
                    resultListener.set(SessionResult(-3, bundle))
                }
            } else {
                resultListener.set(SessionResult(-2))
            }
        } catch (e: CancellationException) {
            // Cancels the future instead of failing it, then rethrows so coroutine cancellation
            // still propagates.
            resultListener.cancel(false)
            throw e
        } catch (e: Exception) {
            resultListener.setException(e)
        }
    }
}
