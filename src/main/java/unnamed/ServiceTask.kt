/*
 * Runs playback-service work either as a plain Runnable or as a suspend function of a scope,
 * chosen by kind. Called as a suspend function, kind 18 asks the Wave playback to start a session
 * and turns its staged queue into items with a start position; every other kind falls back to run
 * and returns Unit. startWave waits on the Guava future through awaitFuture, which resumes the
 * coroutine on the thread that completes the future.
 */
package unnamed

import android.os.Bundle
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ExecutionException

/**
 * Work on the playback service picked by kind: 2 (posted each progress tick) refreshes the
 * service's player state; 18 (run on the main thread) starts a Wave, seeded with the song id
 * argument when there is one, and answers with its queue, or null when no Wave could start.
 */
class ServiceTask(
    private val service: PlaybackService,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : Runnable, suspend (CoroutineScope) -> Any? {

    /**
     * Shortcut for kinds that need no argument, such as 2.
     */
    constructor(service: PlaybackService, kind: Int) : this(service, null, null, kind)

    override fun run() {
        when (kind) {
            // With no player there is nothing to refresh.
            2 -> service.player?.let { service.refreshPlayerState(it) }
        }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            18 -> startWave(service, argument as Long?)
            else -> {
                run()
                Unit
            }
        }

    companion object {
        /** Starts a Wave staged for the session and returns its queue, or null if it failed. */
        suspend fun startWave(service: PlaybackService, seed: Long?): MediaSession.MediaItemsWithStartPosition? {
            val args = Bundle()
            // Without a seed the bundle stays empty.
            if (seed != null) args.putLong("seed", seed)
            val result = awaitFuture(service.wavePlayback.startSession(args, false))
            // A failed or cancelled future and a result code other than success both give null.
            if (result == null || result.resultCode != SessionResult.RESULT_SUCCESS) return null
            // The success result alone is not enough: the queue comes from the pending queue the
            // Wave playback staged, and a missing one also gives null.
            val pending = service.wavePlayback.pendingQueue ?: return null
            return MediaSession.MediaItemsWithStartPosition(pending.items, pending.startIndex, pending.startPositionMs)
        }

        /** Waits for a future without blocking; a failed or cancelled future gives null. */
        suspend fun <T> awaitFuture(future: ListenableFuture<T>): T? =
            suspendCancellableCoroutine { continuation ->
                future.addListener({
                    // The listener runs only once the future is done, so get() returns without
                    // blocking. directExecutor runs the listener on the completing thread, or at
                    // once if the future has already finished.
                    val value = try {
                        future.get()
                    } catch (e: ExecutionException) {
                        null
                    } catch (e: java.util.concurrent.CancellationException) {
                        null
                    }
                    // Always resumes with success, so callers see a failure only as null.
                    continuation.resumeWith(kotlin.Result.success(value))
                }, MoreExecutors.directExecutor())
            }
    }
}
