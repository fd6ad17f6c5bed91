/*
 * Writes a track id together with its trimmed path to the track store's database. playKind does
 * this through DatabaseCalls.perform with a TrackPathQuery, and playDirect through
 * DatabaseCalls.transaction with a TrackPathTask.
 */
package unnamed

import dev.bones.player.BonesApp

internal class PlayTrackCoroutine(
    private val trackId: Long,
    private val path: String,
) {
    suspend fun playKind() {
        val file = BonesApp.instance.trackStore()
        DatabaseCalls.perform(
            file.database,
            false,
            true,
            TrackPathQuery(trackId, path.trim()),
        )
    }

    suspend fun playDirect() {
        val file = BonesApp.instance.trackStore()
        DatabaseCalls.transaction(
            TrackPathTask(file, trackId, path.trim(), null, 1.toByte()),
            file.database,
        )
    }
}
