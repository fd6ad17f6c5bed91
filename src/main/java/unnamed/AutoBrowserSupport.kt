/*
 * Extension helpers for AutoMediaBrowser that warm the library tree in the background and read the
 * playing track's id.
 */
package unnamed

import kotlinx.coroutines.launch

// What AutoMediaBrowser's page loading (LoadBonesPageCoroutine) asks of the browser.

/** A newly seen Auto client: the library tree starts loading from MediaStore so browsing is quick. */
fun AutoMediaBrowser.seedStartupCacheFromLocalLibrary(client: CallerIdentity) {
    scope.launch {
        // Failures are caught and logged with the client's package name, so a failed load ends
        // inside this coroutine.
        try {
            libraryRepository.loadTree()
        } catch (e: Exception) {
            android.util.Log.w("BonesLibrary", "Startup cache for ${client.packageName()} failed", e)
        }
    }
}

/** The track playing now, whose "Wave from" entry the home page shows; read on the main thread. */
fun AutoMediaBrowser.getLatestTrack(client: CallerIdentity): Long? =
    playbackService.player?.currentMediaItem?.mediaId?.toLongOrNull()
