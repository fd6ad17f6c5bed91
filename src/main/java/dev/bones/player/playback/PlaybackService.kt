/*
 * Runs playback as a media library service. onCreate starts a dedicated mixer thread and builds
 * the bit-perfect controller for it. It wraps the platform sink, creates the player with ALAC and
 * codec renderers, attaches the event, Wave queue and crossfade listeners, and subscribes to
 * stored settings and excluded tracks, building the session around LibraryCallback last. Shared
 * fields are written on the main looper through scope and mainHandler. Database and library
 * loading run on backgroundScope, whose job outlives the service, and complete the futures the
 * session callbacks return. onDestroy saves state before releasing anything and cancels scope
 * before quitting the mixer thread.
 */
package dev.bones.player.playback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import dev.bones.player.BonesApp
import dev.bones.player.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ActionTask
import unnamed.AlacAudioRenderer
import unnamed.AudioEffect
import unnamed.AudioFormats
import unnamed.AudioOutputInfo
import unnamed.AudioRouteTask
import unnamed.BitPerfectAudioSink
import unnamed.BitPerfectController
import unnamed.BitPerfectStatus
import unnamed.ComposeLambdaDispatcher
import unnamed.ControllerAction
import unnamed.PlayerEventHandler
import unnamed.AutoMediaBrowser
import unnamed.CallerIdentity
import unnamed.Computation
import unnamed.CrossfadeController
import unnamed.LibraryParams
import unnamed.LibraryResult
import unnamed.LoadBonesPageCoroutine
import unnamed.MediaCodecAudioRenderer
import unnamed.MediaItem
import unnamed.MediaItemMapper
import unnamed.MediaLibraryService
import unnamed.MediaLibrarySession
import unnamed.MediaSession
import unnamed.MixerSource
import unnamed.NodeType
import unnamed.PlaybackCommand
import unnamed.PlaybackEventHandler
import unnamed.PlaybackListener
import unnamed.PlaybackServiceTask
import unnamed.PlaybackSnapshot
import unnamed.PlaybackStateRunnable
import unnamed.PlatformAudioSink
import unnamed.Player
import unnamed.PlayerConfig
import unnamed.PlayerController
import unnamed.PlayerSession
import unnamed.QueueController
import unnamed.SessionCommand
import unnamed.SessionRestorer
import unnamed.SettingsStore
import unnamed.SleepTimerController
import unnamed.SleepTimerMode
import unnamed.SortKeyHolder
import unnamed.Song
import unnamed.StateEvent
import unnamed.StateListener
import unnamed.TagCoroutine
import unnamed.TaskExecutor
import unnamed.TrackPosition
import unnamed.VoiceSearchResolver

/**
 * The playback service: a media library service that owns the player, its session with the
 * library callback (browsing, search, custom commands), the Wave queue, crossfade, the sleep
 * timer, effects and the saved playback state.
 */
class PlaybackService : MediaLibraryService(), StateListener {

    companion object {
        /** Marks a play event reported at the start of an item. */
        const val INIT_MARKER = 3

        /**
         * These custom session commands are matched in onCustomCommand; any other action falls
         * through to the base callback.
         */
        const val ACTION_SLEEP_TIMER = "dev.bones.player.SLEEP_TIMER"
        const val ACTION_WAVE = "dev.bones.player.WAVE"
        const val ACTION_LOCK = "dev.bones.player.LOCK"

        /** The player's audio session, shared with the effects. */
        @JvmField
        var audioSessionId = 0

        /** Long tracks (15 minutes and more) get their position saved. */
        const val LONG_TRACK_MS = 900_000L

        /**
         * Log tag of the player-error warning in dispatch.
         */
        private const val TAG = "BonesPlayback"
    }

    // Threads and scopes

    /** The mixer thread's: PlaybackStateCallback's calls into the bit-perfect controller are audio work, not the main thread's. */
    @JvmField var handler: Handler? = null
    /**
     * Main-thread posts go through this handler: the device callback is registered on it,
     * reloadLikes publishes through it, and mainDispatcher is built from it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val volumeHandler = Handler(Looper.getMainLooper())
    /**
     * Receives the PlaybackStateRunnable that onActiveChanged posts, so a bit-perfect activation
     * change is applied on the main looper in post order.
     */
    @JvmField val effectsHandler = Handler(Looper.getMainLooper())
    /**
     * Set in onCreate to the same mixer Handler as handler and null before that; onDestroy posts
     * the controller's last action through it.
     */
    @JvmField var mixerHandler: Handler? = null
    private var mixerThread: HandlerThread? = null

    // a handler dispatcher: delays run on the main looper's clock (Robolectric's in tests)
    private val mainDispatcher = mainHandler.asCoroutineDispatcher("BonesPlayback")
    /**
     * Shared by scope and effectsScope. Cancelling scope in onDestroy cancels this job and so
     * stops the effects work too, while a failed child leaves its siblings running.
     */
    private val serviceJob = SupervisorJob()

    /**
     * Every launch here runs on the main looper, so collectors and custom commands write the
     * shared fields from one thread.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(serviceJob + mainDispatcher)
    /**
     * serviceScope and uiScope are the same object as scope, not separate scopes.
     */
    @JvmField val serviceScope: CoroutineScope = scope
    @JvmField val uiScope: CoroutineScope = scope
    // its own job: the saves launched while the service is destroyed still finish
    @JvmField val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The effects' work runs on the Default dispatcher but under serviceJob, not a job of its own.
     */
    @JvmField val effectsScope: CoroutineScope = CoroutineScope(serviceJob + Dispatchers.Default)

    // Player and session

    @JvmField var player: PlayerController? = null
    /**
     * These lateinit fields are assigned in onCreate, and touching one earlier throws; onDestroy
     * relies on sleepTimer, crossfadeController and session being set.
     */
    lateinit var session: MediaLibrarySession
    lateinit var settings: SettingsStore
    lateinit var wavePlayback: QueueController
    lateinit var crossfadeController: CrossfadeController
    lateinit var sleepTimer: SleepTimerController
    lateinit var sessionRestorer: SessionRestorer
    lateinit var browser: AutoMediaBrowser
    @JvmField var audioManager: AudioManager? = null
    @JvmField var playerSession: PlayerSession? = null
    lateinit var bitPerfect: BitPerfectController

    /** Follows the output devices: the route the audio path shows, and the bit-perfect controller's device. */
    private val deviceCallback = object : AudioDeviceCallback() {
        // Adding and removing devices both recompute the route from scratch; the callback runs on
        // the main looper given at registration.
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = followRoute()

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = followRoute()
    }

    // State the callbacks share

    @JvmField var favoriteIds: Set<Long> = emptySet()
    /**
     * Null means not loaded yet. reloadLikes fills it, then every later emission of the
     * container's excluded tracks replaces it; the crossfade reads it through a lambda, so it
     * always sees the latest value.
     */
    @JvmField var dislikedIds: Set<Long>? = null
    @JvmField val lockState = MutableStateFlow(false)
    @JvmField val fadeOnPlay = MutableStateFlow(false)
    /**
     * With extra buffer capacity, tryEmit never suspends. With no subscriber the event is simply
     * dropped; once 64 events wait on a slow subscriber, tryEmit returns false and the event is
     * lost.
     */
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    @JvmField var widgetJob: Job? = null
    @JvmField var progressJob: Job? = null
    @JvmField var volumeJob: Job? = null
    @JvmField var volumeStep = 0
    @JvmField var timelineChanged = false
    /**
     * Only ever turned on: refreshPlayerState ORs in whether the player holds items now.
     */
    @JvmField var hadItems = false
    @JvmField var playing = false
    /**
     * Set at the very start of onDestroy and never reset.
     */
    @JvmField var destroyed = false
    @JvmField var audioEffect: AudioEffect? = null
    @JvmField var bypassActive = false
    /**
     * 0 while bypassActive is set, otherwise the current audio session; see onAudioSessionChanged.
     */
    @JvmField var activeEffectId = 0
    /**
     * Counts every tick call, including those made when there is no player.
     */
    @JvmField var ticks = 0L

    override fun onCreate() {
        super.onCreate()
        settings = SettingsStore(this)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mixerThread = HandlerThread("BonesMixer").also { it.start() }
        // The thread is started before its looper is read, because getLooper returns null for a
        // thread that has not started.
        val mixer = Handler(mixerThread!!.looper)
        mixerHandler = mixer
        handler = mixer

        // The player's audio: the ALAC renderer and the platform's, into the bit-perfect sink in front
        // of the platform sink; the controller does its audio work on the mixer thread.
        val controller = BitPerfectController(Build.VERSION.SDK_INT, this, null, TaskExecutor(mixer))
        bitPerfect = controller
        // The controller's first action goes through the mixer handler, so it runs on the mixer
        // thread once it is reached in the queue, not on the main thread.
        mixer.post { controller.runOnAudioThread(ActionTask(controller, MixerSource(this), 13.toByte())) }
        val decoderInfo = PlayerConfig(null)
        // One PlayerConfig fills both config arguments; both renderers built next write into this
        // single sink, which sits in front of the platform sink.
        val sink = BitPerfectAudioSink(this, PlatformAudioSink(), controller, decoderInfo, decoderInfo)
        val player = PlayerController(this, AlacAudioRenderer(null, null, sink, decoderInfo), MediaCodecAudioRenderer(sink))
        this.player = player
        player.addListener(PlaybackEventHandler(player, this))
        // play events (plays, skips) go to the Wave and the history; crossfade switches are not skips
        player.addListener(
            PlayerEventHandler(
                player,
                AudioRouteTask(this, 11.toByte()),
                AudioRouteTask(this, 4.toByte()),
                ComposeLambdaDispatcher(this, 7.toByte()),
                AudioRouteTask(this, 5.toByte()),
            ),
        )

        // Its three save callbacks all store the full playback state through savePlaybackState;
        // the fourth does nothing.
        wavePlayback = QueueController(
            this, player, scope,
            Computation { savePlaybackState(player) },
            Computation { savePlaybackState(player) },
            Computation { savePlaybackState(player) },
            Computation { Unit },
        )
        // Attached only after construction, so the queue sees player events from this point on.
        player.addListener(wavePlayback)

        // The volume and dislike lambdas are evaluated each time the crossfade needs them, so
        // later changes to dislikedIds reach it without rebuilding the controller.
        crossfadeController = CrossfadeController(
            this, player, scope,
            { player.volume },
            { dislikedIds },
            // the tail takes over the outgoing track: the service follows the main player again
            { _ -> refreshPlayerState(player) },
            { _ -> refreshPlayerState(player) },
            { volume -> player.volume = volume },
        )
        // the crossfade point is re-planned whenever playback starts or moves to another item
        player.addListener(object : PlaybackListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                crossfadeController.rescheduleDurationJob()
            }

            override fun onMediaItemTransition(reason: Int, mediaItem: MediaItem?) {
                crossfadeController.rescheduleDurationJob()
            }
        })
        // the stored switch: the sink resolves its output again
        scope.launch {
            // Null and false both leave the controller not ready; every value, the first included,
            // posts a re-resolve to the mixer thread.
            settings.bitPerfectUsbFlow.collect { enabled ->
                controller.isReady = enabled == true
                mixer.post { controller.runOnAudioThread(ControllerAction(controller, 4.toByte())) }
            }
        }
        // Registered only after the controller exists, because the route task consults it. The
        // platform reports already connected devices through onAudioDevicesAdded right after
        // registration, so followRoute also runs once at start.
        audioManager?.registerAudioDeviceCallback(deviceCallback, mainHandler)
        scope.launch {
            // Each stored value, the first included, sets the crossfade duration; the value is
            // read as a Number and narrowed to Int.
            settings.crossfadeMsFlow.collect { ms -> crossfadeController.setCrossfadeDuration((ms as Number).toInt()) }
        }
        // The timer fades through the same volume setter the crossfade uses.
        sleepTimer = SleepTimerController(player, scope) { volume -> player.volume = volume }
        // Given backgroundScope, so its saves keep running after scope is cancelled in onDestroy.
        sessionRestorer = SessionRestorer(this, player, backgroundScope)

        // Immutable intent that opens MainActivity from the session; FLAG_UPDATE_CURRENT keeps a
        // single pending intent for this request code.
        val activity = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Built once the player and all its listeners are wired; LibraryCallback reads the
        // service's fields when a request arrives, not at construction.
        session = MediaLibrarySession.Builder(this, player, LibraryCallback())
            .setSessionActivity(activity)
            .build()
        browser = AutoMediaBrowser(this)

        // Starts the background read of likes and dislikes; until it posts back, favoriteIds is
        // empty and dislikedIds is null.
        reloadLikes()
        // the song menu's dislike (Binder) has the app container reread the excluded songs: the
        // Wave's refills and the crossfade read them here
        scope.launch { BonesApp.appContainer.excludedTracks.drop(1).collect { dislikedIds = it } }
    }

    /**
     * Every controller gets the one session built in onCreate.
     */
    override fun onGetSession(controllerInfo: CallerIdentity): MediaLibrarySession = session

    /** Reads the liked and disliked track ids; until then dislikes stay null (not loaded). */
    fun reloadLikes() {
        // Both DAO reads run on IO, and toSet drops duplicate ids. The two results are published
        // together in one main-thread post, so both fields change in the same step.
        backgroundScope.launch {
            val dao = BonesApp.database.likesDao()
            val liked = dao.likedIds().toSet()
            val disliked = dao.dislikedIds().toSet()
            mainHandler.post {
                favoriteIds = liked
                dislikedIds = disliked
            }
        }
    }

    override fun onDestroy() {
        // Set first. The state is saved next, while the player still holds its queue and position
        // and before anything is released.
        destroyed = true
        player?.let { savePlaybackState(it) }
        sleepTimer.cancelSleepTimer()
        crossfadeController.cancelCrossfade("service_destroyed", false)
        // The session is released before the player it wraps; the player field is then cleared so
        // tick and dispatch return early.
        session.release()
        player?.release()
        player = null
        audioEffect?.release()
        audioEffect = null
        // a new service's player may report the same session: its effects are made again
        audioSessionId = 0
        audioManager?.unregisterAudioDeviceCallback(deviceCallback)
        // Cancels serviceJob, stopping the coroutines of scope and effectsScope. backgroundScope
        // has its own job, so the position save launched by savePlaybackState above still runs.
        scope.cancel()
        // The controller's final action is posted before quitSafely, which still handles messages
        // already due, so it runs before the thread ends.
        mixerHandler?.post { bitPerfect.runOnAudioThread(ControllerAction(bitPerfect, 0.toByte())) }
        mixerThread?.quitSafely()
        super.onDestroy()
    }

    // What callers reach

    /** Periodic work while playing: counts ticks and saves the position of long tracks. */
    fun tick() {
        ticks++
        val player = player ?: return
        // Example: a playing 20-minute track (1,200,000 ms) has its position saved on every tick;
        // a 10-minute one (600,000 ms) never does.
        if (player.isPlaying && player.duration >= LONG_TRACK_MS) savePosition(player)
    }

    /** Publishes an event to the service's listeners and acts on the ones it owns. */
    fun dispatch(event: Any) {
        // Commands are acted on first, and then every event, handled or not, is emitted to events.
        when (event) {
            is PlaybackCommand -> when (event.kind.toInt()) {
                // idle or ended: keep what was played
                25 -> player?.let { savePlaybackState(it) }
                // player error: skip to the next item when there is one
                26 -> player?.let { p ->
                    Log.w(TAG, "Player error: ${p.playerError}")
                    // -1 means there is no next item, and the player then stays in its error
                    // state; otherwise it moves on and prepare restarts loading after the error.
                    if (p.nextMediaItemIndex != -1) {
                        p.seekToNext()
                        p.prepare()
                    }
                }
            }
            is StateEvent -> lockState.value = event.enabled
        }
        events.tryEmit(event)
    }

    /** Re-reads what the service mirrors from the player. */
    fun refreshPlayerState(player: Player) {
        playing = player.isPlaying
        hadItems = hadItems || player.mediaItemCount > 0
    }

    /** Saves the queue, index and position to resume from, and the position of a long track. */
    fun savePlaybackState(player: Player) {
        // Media ids that do not parse as Long are left out: ids 12, wave:3 and 40 are saved as
        // [12, 40]. Index and position are taken as the player reports them.
        val ids = (0 until player.mediaItemCount).mapNotNull { player.getMediaItemAt(it).mediaId.toLongOrNull() }
        val index = player.currentMediaItemIndex
        val position = player.currentPosition
        sessionRestorer.save(ids, index, position)
        savePosition(player)
    }

    private fun savePosition(player: Player) {
        // Nothing is saved without a current item, for a non-numeric id, or for tracks shorter
        // than LONG_TRACK_MS.
        val trackId = player.currentMediaItem?.mediaId?.toLongOrNull() ?: return
        if (player.duration < LONG_TRACK_MS) return
        // The position is read here on the caller's thread, so the IO write stores the values of
        // this moment.
        val position = TrackPosition(trackId, player.currentPosition, System.currentTimeMillis())
        backgroundScope.launch { BonesApp.database.trackPositionDao().save(position) }
    }

    /** Turns the effect for this id on or off. */
    fun updateEffect(effectId: Int, enabled: Boolean) {
        // Does nothing without an effect, or when the id is not the effect's session id.
        val effect = audioEffect ?: return
        if (effect.sessionId == effectId) effect.setEnabled(enabled)
    }

    /** A new audio session: the effects move to it. */
    fun onAudioSessionChanged(sessionId: Int) {
        // The old effect is released before the new one is made, and session 0 leaves no effect.
        // Example: with bypassActive set and session 57, the effect is created but activeEffectId
        // stays 0.
        audioEffect?.release()
        audioEffect = if (sessionId != 0) AudioEffect(sessionId, settings, effectsScope) else null
        activeEffectId = if (bypassActive) 0 else sessionId
    }

    // The bit-perfect controller's listener

    /** Going active, bit-perfect output asks for the mixer (a refresh); the effects are bypassed while it is active. */
    override fun onActiveChanged(active: Boolean, generation: Long) {
        // Only activation sets pendingRefresh; deactivation leaves it as it is. The runnable
        // captures audioSessionId as it stands at posting time.
        if (active) bitPerfect.pendingRefresh = true
        effectsHandler.post(PlaybackStateRunnable(this, bitPerfect, active, generation, audioSessionId))
    }

    override fun onStatusChanged(status: BitPerfectStatus) {
        // The lambda receives the current snapshot and returns a copy carrying this status.
        AudioFormats.updateState { PlaybackSnapshot.copy(it as PlaybackSnapshot, null, null, null, null, status, null, null, 0x6f) }
    }

    /** The output route for the audio path (AudioRouteTask 3, which has the controller look at its device again). */
    fun followRoute() {
        // Recomputed on every device change and stored in the shared snapshot the same way
        // onStatusChanged stores the status.
        val route = AudioRouteTask(this, 3.toByte()).compute() as AudioOutputInfo
        AudioFormats.updateState { PlaybackSnapshot.copy(it as PlaybackSnapshot, null, null, null, null, null, route, null, 0x5f) }
    }

    /** Starts, replaces or cancels the sleep timer from the command's arguments. */
    fun applySleepTimer(args: Bundle) {
        // Keys are checked in order: endOfTrack wins over stopAt, which wins over minutes. Missing
        // keys read as false or 0, so an empty bundle cancels the timer; minutes 30 stops at now
        // plus 1,800,000 ms.
        when {
            args.getBoolean("endOfTrack") -> sleepTimer.startSleepTimer(SleepTimerMode.END_OF_TRACK)
            args.getLong("stopAt") > 0L -> sleepTimer.startSleepTimer(SleepTimerMode.At(args.getLong("stopAt")))
            args.getInt("minutes") > 0 ->
                sleepTimer.startSleepTimer(SleepTimerMode.At(System.currentTimeMillis() + args.getInt("minutes") * 60_000L))
            else -> sleepTimer.cancelSleepTimer()
        }
    }

    /** Reports a play (0), skip (1) or other event (2) of the current item to the Wave and history. */
    fun reportPlayEvent(item: MediaItem, positionMs: Long, intent: Int) {
        // Runs on scope, so a report still pending when the service is destroyed is cancelled.
        scope.launch { TagCoroutine(item.mediaId, positionMs, intent, null).invoke(this) }
    }

    // The session's callback

    inner class LibraryCallback : MediaLibrarySession.Callback {
        override fun onCustomCommand(
            session: MediaSession,
            controller: CallerIdentity,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> =
            when (customCommand.customAction) {
                // Applied synchronously and answered with an already completed success.
                ACTION_SLEEP_TIMER -> {
                    applySleepTimer(args)
                    Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
                }
                // The Wave's own future is returned; replace defaults to true when the bundle
                // lacks it.
                ACTION_WAVE -> wavePlayback.startSession(args, args.getBoolean("replace", true))
                // The future completes only after the setting is stored and PlaybackServiceTask
                // has run, both on the main looper.
                ACTION_LOCK -> {
                    val future = SettableFuture.create<SessionResult>()
                    scope.launch {
                        // the lock is a stored setting: PlaybackServiceTask 2 mirrors it into the shower receiver's flag
                        settings.setIgnoreMediaButtons(args.getBoolean("locked"))
                        PlaybackServiceTask(this@PlaybackService, 3).run(args.getBoolean("locked"))
                        future.set(SessionResult(SessionResult.RESULT_SUCCESS))
                    }
                    future
                }
                else -> super.onCustomCommand(session, controller, customCommand, args)
            }

        /**
         * Answered at once without loading the library; the caller's params come back with the
         * root item.
         */
        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: CallerIdentity,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<MediaItem>> =
            Futures.immediateFuture(
                LibraryResult.ofItem(
                    this@PlaybackService.browser.toMediaItem(SortKeyHolder("bones/root", NodeType.ROOT, null, null, null, null)),
                    params,
                ),
            )

        /**
         * Loads the tree on IO; an unknown id becomes an error result, not a failed future.
         */
        override fun onGetItem(
            session: MediaLibrarySession,
            browser: CallerIdentity,
            mediaId: String,
        ): ListenableFuture<LibraryResult<MediaItem>> = library { tree ->
            val node = tree.getMediaItem(mediaId)
            if (node == null) {
                LibraryResult.ofError(-3)
            } else {
                LibraryResult.ofItem(this@PlaybackService.browser.toMediaItem(node), null)
            }
        }

        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: CallerIdentity,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<List<MediaItem>>> {
            val future = SettableFuture.create<LibraryResult<List<MediaItem>>>()
            // Inside this callback, browser names the caller parameter, so the service's browser
            // is taken explicitly here.
            val auto = this@PlaybackService.browser
            // Any exception while loading a page becomes an error result, so the future always
            // completes with a result.
            backgroundScope.launch {
                try {
                    @Suppress("UNCHECKED_CAST")
                    future.set(LoadBonesPageCoroutine(auto, browser, page, pageSize, parentId, params).load() as LibraryResult<List<MediaItem>>)
                } catch (e: Exception) {
                    future.set(LibraryResult.ofError(auto.errorToResult(e)))
                }
            }
            return future
        }

        /**
         * No search runs here; onGetSearchResult searches the tree again for every page requested.
         */
        override fun onSearch(
            session: MediaLibrarySession,
            browser: CallerIdentity,
            query: String,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<Void>> = Futures.immediateFuture(LibraryResult.ofVoid(params))

        override fun onGetSearchResult(
            session: MediaLibrarySession,
            browser: CallerIdentity,
            query: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<List<MediaItem>>> = library { tree ->
            val songs = tree.search(query).map { it as Song }
            // Both ends are clamped to the result size. Example: with 25 songs and pageSize 10,
            // page 2 covers 20 to 25 and page 3 covers 25 to 25, an empty list.
            val from = (page * pageSize).coerceAtMost(songs.size)
            val to = (from + pageSize).coerceAtMost(songs.size)
            LibraryResult.ofItemList(songs.subList(from, to).map { MediaItemMapper.fromSong(it) }, params)
        }

        override fun onSetMediaItems(
            session: MediaSession,
            controller: CallerIdentity,
            mediaItems: List<MediaItem>,
            startIndex: Int,
            startPositionMs: Long,
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            // Items that already carry a URI play as they are; ids from browsing are looked up.
            if (mediaItems.all { it.localConfiguration != null }) {
                // An empty list also takes this path, since all() holds when there are no items.
                return Futures.immediateFuture(MediaSession.MediaItemsWithStartPosition(mediaItems, startIndex, startPositionMs))
            }
            val future = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
            backgroundScope.launch {
                try {
                    // browse ids, Wave nodes and voice searches are resolved to playable items
                    val resolver = VoiceSearchResolver(
                        controller, this@PlaybackService.browser, mediaItems, startIndex, startPositionMs, this@PlaybackService,
                    )
                    // Unlike the library calls, a failure here fails the future with the exception
                    // instead of returning an error result.
                    future.set(resolver.resolve() as MediaSession.MediaItemsWithStartPosition)
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            return future
        }

        /**
         * Resumption is answered by the session restorer's future.
         */
        override fun onPlaybackResumption(
            session: MediaSession,
            controller: CallerIdentity,
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = sessionRestorer.resumptionFuture()

        /** Runs a library request on the background scope; failures become library errors. */
        private fun <T> library(block: (unnamed.BrowseTree) -> LibraryResult<T>): ListenableFuture<LibraryResult<T>> {
            // Each request loads the tree again through the library repository on IO; any
            // exception becomes an error result through errorToResult.
            val future = SettableFuture.create<LibraryResult<T>>()
            backgroundScope.launch {
                try {
                    future.set(block(this@PlaybackService.browser.libraryRepository.loadTree()))
                } catch (e: Exception) {
                    future.set(LibraryResult.ofError(this@PlaybackService.browser.errorToResult(e)))
                }
            }
            return future
        }
    }
}
