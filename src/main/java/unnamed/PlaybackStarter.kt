/*
 * Builds a media item with the given id, uri and title metadata, loads it onto the service's
 * player and prepares it. When there is no player, it returns without effect.
 */
package unnamed

import android.net.Uri
import dev.bones.player.playback.PlaybackService

/** Plays one item given by uri on the service's player (StartPlaybackCoroutine). */
object PlaybackStarter {
    @JvmStatic
    fun start(service: PlaybackService, mediaId: String, title: String, playWhenReady: Boolean, uri: Uri) {
        val player = service.player ?: return
        val metadata = MetadataBuilder()
        metadata.title = title
        val item = MediaItemBuilder()
        item.mediaId = mediaId
        item.uri = uri
        item.metadata = metadata.build()
        player.setMediaItem(item.build())
        player.prepare()
        player.setPlayWhenReady(playWhenReady)
    }
}
