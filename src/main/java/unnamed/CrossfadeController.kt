/*
 * Crossfades from the current track into the next one by polling the main player's position in
 * coroutines and driving volumes from a fade curve. rescheduleDurationJob waits until the
 * remaining time is within the crossfade duration, checks getBlockReason, records pendingIndex and
 * pendingPair, then launches runCrossfade. runCrossfade prepares a second "tail" player on the
 * same item slightly ahead of the main position, starts it once it is in sync, and skips the main
 * player to the next item; the tail then fades out while the volume sink fades in. When too little
 * time is left, runShortFade instead fades out, skips and fades back in. cancelCrossfade, and the
 * finally block of runCrossfade, reset the shared flags, release the extra players and restore the
 * sink volume to 1.
 */
package unnamed

import android.util.Log
import dev.bones.player.playback.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.math.min

class CrossfadeController(
    service: PlaybackService,
    private val mainPlayer: Player,
    private val scope: CoroutineScope,
    private val fadeVolumeSupplier: FloatSupplier,
    private val dislikedIdsSupplier: () -> Set<Long>?,
    private val playerStarter: PlayerStarter,
    private val playerReleaser: PlayerReleaser,
    private val volumeSink: VolumeSink,
) {
    /**
     * Crossfade length in milliseconds, compared directly with remaining track time; zero or less
     * disables all scheduling.
     */
    private var crossfadeDuration = 0
    /**
     * Polling coroutine that waits for the crossfade point; replaced on every reschedule.
     */
    private var durationJob: Job? = null
    /**
     * Running runCrossfade coroutine; its finally block clears shared state only while this still
     * refers to it.
     */
    private var crossfadeJob: Job? = null
    /**
     * Plays the end of the outgoing track after the main player has moved on to the next item.
     */
    private var tailPlayer: Player? = null
    /**
     * Index of the next item, set when a crossfade is scheduled and cleared once the skip has
     * happened.
     */
    @JvmField var pendingIndex: Int? = null
    @JvmField var pendingRange: MediaIdPair<*, *>? = null
    /**
     * Raised only while this class calls seekToNext, so isActive reports true during its own skip.
     */
    @JvmField var suppressSwitch = false
    /**
     * Holds a detached tail while cancelCrossfade fades it out over 150 ms.
     */
    @JvmField var incomingPlayer: Player? = null
    private var curveJob: Job? = null
    private var curveStartVolume = 0f
    @JvmField var pendingPair: MediaIdPair<*, *>? = null
    @JvmField var mainStarted = false
    @JvmField var incomingStarted = false
    /**
     * Last value passed to applyVolume, used as the start point when the sink volume ramps back to
     * 1.
     */
    private var incomingVolume = 1f
    /**
     * Taken from fadeVolumeSupplier when a crossfade starts and multiplied into every tail volume.
     */
    private var baseVolume = 1f
    /**
     * Outgoing curve factor last applied to the tail; releaseTail resets it to 1.
     */
    private var curveVolume = 1f
    private var volumeScale = 1f

    private val playerFactory = PlayerFactory(service, mainPlayer)
    private val sleepAtEndOfTrack = SleepAtEndOfTrackCheck(mainPlayer)
    /**
     * elapsedRealtime is monotonic, so fade progress is not affected by wall-clock changes.
     */
    private val clock = object {
        fun now(): Long = android.os.SystemClock.elapsedRealtime()
    }
    private val audioSupportCheck = object {
        fun check(item: MediaItem): Boolean = AudioMimeSupport.isAudioSupported(item.localConfiguration?.mimeType, 0)
    }
    private val playerListener = PlayerListener(this)

    /**
     * Returns null for any index outside the timeline, including -1 when there is no next item.
     * The key combines window uid, media id and local configuration.
     */
    fun trackKeyAt(index: Int): TrackKey? {
        val timeline = mainPlayer.currentTimeline
        if (index !in 0 until timeline.windowCount) return null
        val window = timeline.getWindow(index, TimelineWindow())
        return TrackKey(window.uid, window.mediaItem.mediaId, window.mediaItem.localConfiguration)
    }

    /**
     * With keepIncoming set, an incoming player that is already fading out is left alone when no
     * tail exists. Example ramp: a sink volume of 0.4 reaches 0.7 halfway through the 150 ms fade.
     */
    fun cancelCrossfade(reason: String, keepIncoming: Boolean) {
        if (keepIncoming && tailPlayer == null && incomingPlayer != null) return
        val active = crossfadeJob != null || tailPlayer != null || incomingPlayer != null
        if (active) {
            logState("cancel", reason)
        }
        crossfadeJob?.cancel()
        crossfadeJob = null
        pendingPair = null
        incomingStarted = false
        mainStarted = false
        if (keepIncoming) {
            val tail = tailPlayer
            if (tail != null && tail.isPlaying) {
                // Any older incoming player and its curve are released before the tail takes its
                // place.
                releaseIncoming()
                incomingPlayer = tail.also { tailPlayer = null }
                curveStartVolume = baseVolume * curveVolume
                val startVolume = curveStartVolume
                val mainVolume = incomingVolume
                // The tail starts from the volume it last had, baseVolume times curveVolume, so
                // its fade-out continues without a jump.
                curveJob = scope.launch {
                    // let the detached tail fade out while the main volume comes back up
                    val startedAt = clock.now()
                    while (true) {
                        val progress = ((clock.now() - startedAt).toFloat() / 150L).coerceIn(0f, 1f)
                        tail.volume = startVolume * (1f - progress)
                        applyVolume(mainVolume + (1f - mainVolume) * progress)
                        if (progress >= 1f) break
                        delay(10)
                    }
                    releaseIncoming()
                }
                return
            }
        }
        releaseTail()
        releaseIncoming()
        applyVolume(1f)
    }

    fun releaseIncoming() {
        // The curve is cancelled first so that it stops writing volume to a player that is about
        // to be released.
        curveJob?.cancel()
        curveJob = null
        val player = incomingPlayer; incomingPlayer = null
        if (player != null) playerReleaser.release(player)
        player?.stop(); player?.release()
    }

    /**
     * Stores the value so that later fades can resume from the current sink volume.
     */
    fun applyVolume(volume: Float) {
        incomingVolume = volume
        volumeSink.setVolume(volume)
    }

    val isActive: Boolean
        get() = suppressSwitch || tailPlayer != null || crossfadeJob != null || incomingPlayer != null

    fun logState(event: String, detail: String, extra: String = "") {
        // When the duration equals this constant, remaining is shown as "?" instead of a negative
        // difference.
        val remaining = if (mainPlayer.duration == -9223372036854775807L) "?" else (mainPlayer.duration - mainPlayer.currentPosition).toString()
        val state = "index=${mainPlayer.currentMediaItemIndex}; X=$crossfadeDuration; remaining=$remaining; incoming=$incomingVolume; main=${mainPlayer.volume}; tail=${tailPlayer?.volume}; tailState=${tailPlayer?.playbackState}; $extra"
        Log.d("BonesCrossfade", "$event: ${detail}; $state")
        // Newest entry first, capped at 20; the lock keeps concurrent writers from dropping each
        // other's entries.
        synchronized(CrossfadeLog) { CrossfadeLog.log.value = (listOf(CrossfadeLogEntry(System.currentTimeMillis(), event, detail, state)) + CrossfadeLog.log.value).take(20) }
    }

    fun abortWithReason(reason: String) {
        logState("skip", reason)
    }

    /**
     * Despite the name, returns true when the pending pair still matches the playlist, and also
     * when no pair is pending. It returns false when either key has vanished or the next window
     * after "from" (under the current repeat and shuffle modes) is not "to". Otherwise the current
     * track must be "to" after the skip, or "from" before it.
     */
    fun isPlaylistStale(): Boolean {
        val pair = pendingPair ?: return true
        val timeline = mainPlayer.currentTimeline
        val fromKey = pair.first; val toKey = pair.second
        val fromIndex = (0 until timeline.windowCount).find { trackKeyAt(it) == fromKey } ?: return false
        val toIndex = (0 until timeline.windowCount).find { trackKeyAt(it) == toKey } ?: return false
        if (timeline.getNextWindowIndex(fromIndex, mainPlayer.repeatMode, mainPlayer.shuffleModeEnabled) != toIndex) return false
        val current = trackKeyAt(mainPlayer.currentMediaItemIndex)
        return current == if (mainStarted) toKey else fromKey
    }

    /**
     * The order of the checks decides which reason is reported, and the unsupported-audio check
     * comes before all others. Durations are in milliseconds, so 15 minutes is 900000. Returns
     * null only when crossfading is allowed.
     */
    fun getBlockReason(): String? {
        val main = mainPlayer
        val currentMetadata = main.currentMediaItem?.mediaMetadata
        val next = if (main.nextMediaItemIndex != -1) main.getMediaItemAt(main.nextMediaItemIndex) else null
        if (next != null && !audioSupportCheck.check(next)) return "unsupported_audio"
        val nextMetadata = next?.mediaMetadata
        val dislikedIds = dislikedIdsSupplier()
        val x = crossfadeDuration
        val sleepingAtEnd = sleepAtEndOfTrack.get()
        return when {
            x <= 0 -> "disabled"
            nextMetadata == null -> "no_next_track"
            main.repeatMode == 1 -> "repeat_one"
            sleepingAtEnd -> "sleep_end_of_track"
            main.duration <= 0L -> "current_duration_unknown"
            // Example: with X = 6000, any track shorter than 18000 ms is rejected.
            main.duration < x * 3L -> "current_track_too_short"
            main.duration >= 15L * 60 * 1000 -> "current_track_long"
            nextMetadata.durationMs == null || nextMetadata.durationMs!! <= 0L -> "next_duration_unknown"
            nextMetadata.durationMs!! >= 15L * 60 * 1000 -> "next_track_long"
            dislikedIds == null -> "dislikes_not_loaded"
            // A non-numeric media id parses to null, which is never in the set.
            next?.mediaId?.toLongOrNull() in dislikedIds -> "next_track_disliked"
            else -> {
                // getLong is only called when the key exists, so a missing album id stays null
                // instead of a default value.
                val currentAlbumId = currentMetadata?.extras?.let { if (it.containsKey("albumId")) it.getLong("albumId") else null }
                val currentTrack = currentMetadata?.trackNumber
                val nextAlbumId = nextMetadata.extras?.let { if (it.containsKey("albumId")) it.getLong("albumId") else null }
                val nextTrack = nextMetadata.trackNumber
                // track numbers above 1000 carry the disc number (disc * 1000 + track)
                val albumContinuity = currentAlbumId != null && currentAlbumId > 0 && currentAlbumId == nextAlbumId && currentTrack != null && nextTrack != null && currentTrack > 0 && nextTrack > 0 && currentTrack % 1000 != 0 && nextTrack % 1000 != 0 && (nextTrack == currentTrack + 1 || currentTrack / 1000 > 0 && nextTrack / 1000 == currentTrack / 1000 + 1 && nextTrack % 1000 == 1)
                if (albumContinuity) "album_continuity" else null
            }
        }
    }

    fun releaseTail() {
        val player = tailPlayer; tailPlayer = null
        // curveVolume is reset so that a later cancel fades from full tail volume.
        player?.let { playerReleaser.release(it) }; player?.stop(); player?.release()
        curveVolume = 1f
    }

    suspend fun runCrossfade(key: TrackKey) {
        // Captured so the finally block can tell whether a newer crossfade has replaced this one.
        val job = coroutineContext[Job]
        try {
            val main = mainPlayer
            if (!isPlaylistStale()) { abortWithReason("playlist_changed"); return }
            // The remaining time must still lie between 1 ms and X; otherwise the start point has
            // already passed.
            if (crossfadeDuration <= 0 || (main.duration - main.currentPosition) !in 1L..crossfadeDuration.toLong()) {
                abortWithReason("too_late")
                return
            }
            // One second or less is too short to prepare a second player, so the short fade is
            // used.
            if (main.duration - main.currentPosition <= 1000L) { runShortFade(); return }

            var tail = main.currentMediaItem
            if (tail == null) { abortWithReason("no_next_track"); return }
            val duration = main.duration
            val tailPlayerVal = playerFactory.create()
            tailPlayer = tailPlayerVal
            baseVolume = fadeVolumeSupplier.get()
            tailPlayerVal.playWhenReady = false
            tailPlayerVal.setMediaItem(tail)
            tailPlayerVal.playbackParameters = main.playbackParameters
            // Starts 150 ms ahead of the main position to cover preparation latency.
            tailPlayerVal.seekTo(main.currentPosition + 150L)
            var seekStarted = clock.now()
            tailPlayerVal.prepare()
            // Preparation and synchronisation together get one second before giving up.
            val deadline = seekStarted + 1000L
            val prepareStarted = seekStarted
            var playStarted = 0L
            var effectiveX = 0L
            while (true) {
                val onKey = trackKeyAt(main.currentMediaItemIndex) == key
                // STATE_READY == 3
                if (onKey && main.isPlaying && (duration - main.currentPosition) in 1L..1000L && tailPlayerVal.playbackState != 3) {
                    releaseTail()
                    runShortFade()
                    return
                }
                // Ends with getBlockReason, so setting changes made while waiting also abort the
                // crossfade.
                val abort = when {
                    clock.now() >= deadline -> "prepare_timeout"
                    tailPlayerVal.playerError != null -> "tail_error"
                    tailPlayerVal.playbackState == 4 -> "tail_ended_before_start"
                    !main.isPlaying -> "main_not_playing"
                    trackKeyAt(main.currentMediaItemIndex) != key -> "current_track_changed"
                    else -> getBlockReason()
                }
                if (abort != null) {
                    abortWithReason(abort)
                    return
                }
                if (tailPlayerVal.playbackState == 3) {
                    val delta = tailPlayerVal.currentPosition - main.currentPosition
                    // The tail is started only when it is between 0 and 300 ms ahead of the main
                    // position.
                    if (delta in 0L..300L) {
                        // Wall-clock fade length: for example, X = 6000 with 4000 ms of tail left
                        // at speed 2 gives 2000 ms.
                        effectiveX = (min(crossfadeDuration.toLong(), duration - tailPlayerVal.currentPosition) / main.playbackParameters.speed).toLong()
                        if (effectiveX <= 0L) { abortWithReason("no_tail_at_start"); return }
                        tailPlayerVal.volume = baseVolume * volumeScale
                        playStarted = clock.now()
                        tailPlayerVal.play()
                        playerStarter.start(tailPlayerVal)
                        // The sink is muted before the skip so that the next track starts silent.
                        applyVolume(0f)
                        logState("start", "ready", "lead=${tailPlayerVal.currentPosition - main.currentPosition}ms; prepare=${clock.now() - prepareStarted}ms")
                        mainStarted = true; incomingStarted = true
                        suppressSwitch = true
                        // The finally lowers the flag even if seekToNext throws.
                        try { main.seekToNext() } finally { suppressSwitch = false }
                        // If the tail was released or replaced during the skip, this run stops
                        // without touching it.
                        if (tailPlayer != tailPlayerVal) return
                        pendingIndex = null
                        break
                    } else if (delta < 0L) {
                        // the tail lags behind: seek it ahead by the time the last seek took
                        val seekTook = clock.now() - seekStarted
                        // Example: main at 100000 ms and a previous seek taking 200 ms gives a new
                        // target of 100350 ms.
                        val nextPosition = main.currentPosition + seekTook + 150L
                        if (nextPosition >= duration) { releaseTail(); runShortFade(); return }
                        seekStarted = clock.now()
                        tailPlayerVal.seekTo(nextPosition)
                    }
                }
                delay(10)
            }
            // The curve runs only while playback continues unsuppressed and without errors; any
            // other exit logs an interruption.
            while (main.playWhenReady && main.playbackSuppressionReason == 0 && !sleepAtEndOfTrack.get() && tailPlayerVal.playerError == null) {
                val progress = (clock.now() - playStarted).toFloat() / effectiveX
                val curve = VolumeCurvePoint.of(progress)
                curveVolume = curve.outgoing
                tailPlayerVal.volume = baseVolume * volumeScale * curveVolume
                applyVolume(curve.incoming)
                if (progress >= 1f) return
                // Sleeps up to 50 ms, but never past the end of the fade and never less than 1 ms.
                delay(minOf(50L, effectiveX - (clock.now() - playStarted)).coerceAtLeast(1L))
            }
            abortWithReason("interrupted_during_curve")
        } finally {
            // A newer crossfade's players and flags are left untouched.
            if (crossfadeJob == job) {
                crossfadeJob = null
                pendingPair = null
                mainStarted = false
                incomingStarted = false
                releaseTail()
                applyVolume(1f)
            }
        }
    }

    /**
     * Setting the same value is a no-op; any change cancels the running fade and reschedules.
     */
    fun setCrossfadeDuration(duration: Int) {
        if (crossfadeDuration == duration) return
        cancelCrossfade("duration_setting_changed", false)
        crossfadeDuration = duration
        pendingRange = null
        if (duration <= 0) abortWithReason("disabled")
        rescheduleDurationJob()
    }

    private suspend fun runVolumeFade(durationMs: Long, fadeIn: Boolean) {
        val startedAt = clock.now()
        while (true) {
            // Progress is clamped, so the final step applies exactly the end value of the curve.
            val progress = ((clock.now() - startedAt).toFloat() / durationMs).coerceIn(0f, 1f)
            val curve = VolumeCurvePoint.of(progress)
            applyVolume(if (fadeIn) curve.incoming else curve.outgoing)
            if (progress >= 1f) return
            // The last wait shrinks to the time that is left; a zero or negative delay returns
            // immediately.
            delay(minOf(10L, durationMs - (clock.now() - startedAt)))
        }
    }

    suspend fun runShortFade() {
        val main = mainPlayer
        // Remaining time is converted to wall-clock time at the current speed.
        val remaining = ((main.duration - main.currentPosition) / main.playbackParameters.speed).toLong()
        // Example: 240 ms remaining at speed 1.2 gives 200 ms, so the fade lasts 100 ms.
        val fadeTime = minOf(150L, remaining / 2).coerceAtLeast(1L)
        runVolumeFade(fadeTime, false)
        mainStarted = true; incomingStarted = true
        suppressSwitch = true
        try { main.seekToNext() } finally { suppressSwitch = false }
        logState("start", "short_fade")
        val deadline = clock.now() + 1000L
        // Waits up to one second for the next track to start playing; if playWhenReady is false
        // the loop is skipped.
        while (!main.isPlaying && main.playWhenReady) {
            if (clock.now() >= deadline) { abortWithReason("short_play_timeout"); applyVolume(1f); pendingIndex = null; return }
            delay(10)
        }
        // Fades the next track in over 150 ms.
        runVolumeFade(150L, true)
        pendingIndex = null
    }


    init {
        // Registered at construction, so listener callbacks can arrive as soon as the object
        // exists.
        mainPlayer.addListener(playerListener)
    }

    fun rescheduleDurationJob() {
        // Only one polling job exists at a time; it runs only while crossfading is enabled and the
        // main player is playing.
        durationJob?.cancel(); durationJob = null
        if (crossfadeDuration <= 0 || !mainPlayer.isPlaying) return
        durationJob = scope.launch {
            // Waits until the current track is within the crossfade duration of its end, then
            // starts the crossfade to the next track; position is polled as it moves with speed.
            val main = mainPlayer
            val key = trackKeyAt(main.currentMediaItemIndex) ?: return@launch
            while (true) {
                // Stops polling once the track changes or playback stops.
                if (trackKeyAt(main.currentMediaItemIndex) != key || !main.isPlaying) return@launch
                val remaining = main.duration - main.currentPosition
                if (main.duration > 0L && remaining in 1L..crossfadeDuration.toLong()) break
                // Example: 20000 ms remaining with X = 6000 at speed 1 gives 14000, clamped to a
                // 1000 ms poll. An unknown duration polls every 500 ms.
                val wait = if (main.duration <= 0L) 500L else ((remaining - crossfadeDuration) / main.playbackParameters.speed).toLong()
                delay(wait.coerceIn(10L, 1000L))
            }
            val reason = getBlockReason()
            if (reason != null) { abortWithReason(reason); return@launch }
            val nextKey = trackKeyAt(main.nextMediaItemIndex) ?: run { abortWithReason("no_next_track"); return@launch }
            pendingIndex = main.nextMediaItemIndex
            pendingPair = MediaIdPair(key, nextKey)
            // Any earlier crossfade is cancelled before the new one starts.
            crossfadeJob?.cancel()
            crossfadeJob = scope.launch { runCrossfade(key) }
        }
    }

    companion object {
        /**
         * Offered durations in milliseconds, from 0 to 12000 in steps of 2000; 0 disables
         * crossfading.
         */
        val FADE_STEPS_MS = listOf(0, 2_000, 4_000, 6_000, 8_000, 10_000, 12_000)
    }
}
