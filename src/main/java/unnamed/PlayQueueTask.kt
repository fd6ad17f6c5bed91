/*
 * Starts a Wave through ServiceTask when the requested node is the Wave or a Wave from a track.
 * The seed is the id after "bones/wave-from/", or else the requested pair's second value, or else
 * startSongId. A seed missing from the tree's tracks gives null, so no Wave starts.
 */
package unnamed

import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope

/**
 * Plays a voice or Auto request from a Wave node as a Wave: when the requested node is the Wave
 * (or a Wave from a track), a Wave seeded with the chosen song starts and its queue is returned.
 * Any other node gives null, and the caller plays the node's songs as they are.
 */
class PlayQueueTask(
    private val controller: PlaybackService,
    private val requested: Pair<String, Long>?,
    private val seedMediaId: String?,
    private val tree: BrowseTree,
    private val startSongId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val node = seedMediaId ?: return null
        if (node != "bones/wave" && !node.startsWith("bones/wave-from/")) return null
        // a Wave from a track is seeded with that track, the plain Wave with the chosen song
        val seed = node.removePrefix("bones/wave-from/").toLongOrNull() ?: requested?.second ?: startSongId
        if (tree.tracksById[seed] == null) return null
        return ServiceTask.startWave(controller, seed)
    }
}
