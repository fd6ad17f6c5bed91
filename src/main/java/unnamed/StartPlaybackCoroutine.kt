/*
 * Acts as a no-argument suspend function that passes the stored service, id, title,
 * play-when-ready flag and URI to PlaybackStarter.start.
 */
package unnamed

import android.net.Uri
import dev.bones.player.playback.PlaybackService

class StartPlaybackCoroutine(
    private val service: PlaybackService,
    private val mediaId: String,
    private val mediaTitle: String,
    private val playWhenReady: Boolean,
    private val mediaUri: Uri,
) : suspend () -> Unit {

    override suspend fun invoke() {
        PlaybackStarter.start(service, mediaId, mediaTitle, playWhenReady, mediaUri)
    }
}
