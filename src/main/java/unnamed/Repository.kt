/*
 * Keeps the library's state in flows the screens observe, and runs the jobs that change it on one
 * background scope. A scan loads the stored modes, publishes allSongs and the folder rows, fills
 * the hash cache and runs StateCoroutine, then reads the grouped result back from items.
 * publishGroups turns groups into the two id maps, visibleSongs and songGroups, which
 * isInSelection and filterTracks read. Folder mode changes and toggles store their settings under
 * folderLock, then rerun the rules on the last scan's songs. One model per Application is shared
 * through of.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import dev.bones.player.BonesApp
import dev.bones.player.data.db.BonesDatabase
import dev.d9d.bones.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The library model behind the screens (Kotlin callers name it LibraryModel): the scanned songs,
 * their duplicate groups and the songs the folder rules let through, the folder rows, search,
 * selections, the ReplayGain and folder modes, and the jobs that scan, sync and build mixes.
 * Lists are published through state flows; jobs run on [scope].
 */
class Repository(@JvmField val app: Application) {
    @JvmField val context: Context = app
    /**
     * SupervisorJob keeps one failed job, such as a scan or a play-event insert, from cancelling
     * the scope and every later job launched on it. Dispatchers.Default keeps this work off the
     * main thread, which is why play posts to the main looper.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val mutex = Mutex()

    /** Every song of the last scan. */
    @JvmField val allSongs = MutableStateFlow<List<Song>>(emptyList())

    /** The songs the folder rules let through, one per group of copies. */
    @JvmField val visibleSongs = MutableStateFlow<List<Song>>(emptyList())

    /** Groups of copies among the songs the folder rules let through. */
    @JvmField val songGroups = MutableStateFlow<List<TrackCopies>>(emptyList())

    /** Song id to its group, for every copy. */
    @JvmField @Volatile var playlistsById: Map<Long, TrackCopies> = emptyMap()

    /** Song id to the id of its group's primary, for every copy. */
    @JvmField @Volatile var playlistValues: Map<Long, Long> = emptyMap()

    /** Folder rows: the folders that hold scanned songs. */
    @JvmField val results = MutableStateFlow<List<PathInfo>>(emptyList())

    /** The folders of the current mode: the included ones (include mode) or the excluded ones. */
    @JvmField val selectedTrackIds = MutableStateFlow<Set<String>>(emptySet())

    /** The exceptions inside those folders. */
    @JvmField val pinnedIds = MutableStateFlow<Set<String>>(emptySet())

    /** Folder mode: true includes only the included folders, false drops the excluded ones. */
    @JvmField val sortDescending = MutableStateFlow(false)

    /** Songs picked on the screen (e.g. an artist's); null means the whole library. */
    @JvmField val selectedPlaylists = MutableStateFlow<List<Song>?>(null)

    /**
     * Read by filterTracks, which trims and lowercases it, so a blank query lets every song
     * through.
     */
    @JvmField val searchQuery = MutableStateFlow("")
    /**
     * Set at once by setReplayGainMode, and by loadModes from the stored name.
     */
    @JvmField val selectedMode = MutableStateFlow(ReplayGainMode.OFF)
    @JvmField val selected = MutableStateFlow<Any?>(null)
    @JvmField val picked = MutableStateFlow<Any?>(null)
    @JvmField val isScanning = MutableStateFlow(false)
    @JvmField val isSyncing = MutableStateFlow(false)
    @JvmField val refreshing = MutableStateFlow(false)
    @JvmField val loaded = MutableStateFlow(false)
    @JvmField val artworkRevision = MutableStateFlow(0)
    /**
     * Grown by markPlayed; as a set, it does not change when a song is played again.
     */
    @JvmField val playedIds = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * refreshArtwork checks and sets this under synchronized(this) and starts no new lookup pass
     * while it is true; Volatile lets other threads see the change.
     */
    @JvmField @Volatile var artworkRefreshRunning = false

    /** The content-hash cache; its hashes are attached to songs before grouping. */
    @JvmField val processingOptions: TrackHashStore = TrackHashStore(app)

    /** The last result of the folder rules and grouping. */
    @JvmField val items = MutableStateFlow<GroupingResult?>(null)

    @JvmField val mixBuilder: MixBuilder
    @JvmField val artworkSource: ArtworkSource

    /**
     * Set by the first loadTagsIfNeeded call, after which later calls return at once.
     */
    private var tagsRequested = false
    /**
     * The running scan, cancelled and replaced by refresh under synchronized(this).
     */
    private var refreshJob: Job? = null

    init {
        // The database may be null, and mixBuilder receives it as it is.
        val db: BonesDatabase? = BonesApp.database
        mixBuilder = MixBuilder(db, MixSettings(app))
        artworkSource = ArtworkSource(app)
        // Each time the tag-index work changes, BonesBackgroundTask label 11 checks after a finished
        // run whether a song's tags are still missing or outdated, and then indexes again.
        scope.launch {
            // The task is used as a suspend function so each list of work infos the flow emits can
            // be passed to it; collect waits for each call to finish before taking the next
            // emission.
            @Suppress("UNCHECKED_CAST")
            val recheck = BonesBackgroundTask(this@Repository, app, null, 11.toByte()) as suspend (Any?) -> Any?
            WorkManagerCore.getInstance(app).getWorkInfosForUniqueWorkFlow("tag-index").collect { recheck(it) }
        }
    }

    @JvmField val database: BonesDatabase? = BonesApp.database

    /**
     * Both forms return the current value of allSongs, so a caller keeps the list as it was at the
     * call, even if a later scan replaces it.
     */
    val songs: List<Song> get() = allSongs.value

    fun songs(): List<Song> = allSongs.value

    /** All scanned songs, for the folder screen. */
    fun getTracks(): List<Song> = allSongs.value

    /** The songs the screens list. */
    fun getPlaylistNames(): List<Song> = visibleSongs.value

    /** The visible songs, newest first, for mixes. */
    fun recentSongs(): List<Song> = visibleSongs.value.sortedByDescending { it.dateAddedSec }

    fun getIsRefreshing(): Boolean = refreshing.value
    fun setIsRefreshing(value: Boolean) { refreshing.value = value }
    fun getHasLoaded(): Boolean = loaded.value
    fun setHasLoaded(value: Boolean) { loaded.value = value }

    /** True when the song (or a copy of it) is among the picked songs, or nothing is picked. */
    fun isInSelection(songId: Long): Boolean {
        val picked = selectedPlaylists.value ?: return true
        // A song outside every group resolves to itself. Example: copies 5 and 9 share primary 5,
        // so with 9 picked, isInSelection(5) is true because both resolve to 5.
        val primary = playlistValues[songId] ?: songId
        return picked.any { (playlistValues[it.songId] ?: it.songId) == primary }
    }

    fun isArtworkDownloadEnabled(): Boolean = artworkSource.enabled()

    /** Rescans the library; a running scan is replaced. */
    fun refresh() {
        // Cancelling and relaunching under one lock means two quick refresh calls leave only the
        // second scan running. The cancelled scan still clears isScanning in its finally block.
        synchronized(this) {
            refreshJob?.cancel()
            refreshJob = scope.launch { scan() }
        }
    }

    /** Starts tag indexing (unique work "tag-index", kept if already queued) the first time a screen asks for tags. */
    fun loadTagsIfNeeded() {
        // The flag lives only in this instance, so a new process asks again, and that request then
        // meets the KEEP policy.
        if (tagsRequested) return
        tagsRequested = true
        WorkManagerCore.getInstance(app).enqueueUniqueWork(
            "tag-index", ExistingPolicy.KEEP,
            OneTimeRequestBuilder(dev.bones.player.data.tags.TagIndexWorker::class.java).build(),
        )
    }

    /** Records a play of the song. */
    fun markPlayed(songId: Long) {
        // The in-memory set changes first, so screens see the play at once. The row is written
        // later on the scope, and is skipped when there is no database.
        playedIds.value = playedIds.value + songId
        scope.launch { BonesApp.database?.playEventDao()?.insert(songId, System.currentTimeMillis(), 0) }
    }

    /** Sets and stores the ReplayGain mode. */
    fun setReplayGainMode(mode: ReplayGainMode) {
        // The flow changes at once, but the stored values follow in the background, so a settings
        // read right after this call may still see the old mode.
        selectedMode.value = mode
        scope.launch {
            g02.m(SettingsDataStore.of(app)) {
                this[REPLAY_GAIN_MODE] = mode.name
                // A second key stores a plain on/off flag that is true for every mode but OFF.
                this[SettingsStore.replayGainKey] = mode != ReplayGainMode.OFF
            }
        }
    }

    /** Sets and stores the folder mode, then applies that mode's folders. */
    fun setFolderIncludeMode(include: Boolean) {
        // Set before the launch so observers see the new mode at once; loadModes sets it again
        // from the stored value.
        sortDescending.value = include
        // UNDISPATCHED runs the coroutine on the calling thread up to its first suspension, so
        // lock requests reach folderLock in the order the calls were made.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            folderLock.withLock {
                g02.m(SettingsDataStore.of(app)) { this[SettingsStore.folderIncludeModeKey] = if (include) 1 else 0 }
                loadModes()
            }
            // The rules run outside the lock, on allSongs as it is at that moment.
            applyRules(allSongs.value)
        }
    }

    /** Keeps mode changes and folder toggles in the order they were asked for. */
    private val folderLock = Mutex()

    /**
     * Reads the stored ReplayGain mode and the folder settings where the Wave and Auto read them
     * (SettingsStore.folderRulesFlow, and folder_rules for the excluded folders): the mode, its
     * folders and their exceptions.
     */
    private suspend fun loadModes() {
        val p = SettingsDataStore.of(app).data.first()
        // A stored name that matches no ReplayGainMode value is ignored, and the current mode
        // stays.
        p[REPLAY_GAIN_MODE]?.let { name -> runCatching { ReplayGainMode.valueOf(name) }.getOrNull() }?.let { selectedMode.value = it }
        val folders = SettingsMappedFlow.folderRulesOf(p)
        // Any non-zero includeMode counts as include mode.
        sortDescending.value = folders.includeMode != 0
        if (folders.includeMode != 0) {
            selectedTrackIds.value = folders.includePaths
            pinnedIds.value = folders.includeExcept
        } else {
            // In exclude mode the folders come from the folder_rules rows whose include flag is
            // false; with no database the set is empty.
            val rules = BonesApp.database?.folderRuleDao()?.getAll() ?: emptyList()
            selectedTrackIds.value = rules.filter { !it.include }.map { it.path }.toSet()
            pinnedIds.value = folders.excludeExcept.toSet()
        }
    }

    /** Adds, removes or moves a folder between the mode's folders and their exceptions (see TrackFilter.splitSetsByPath). */
    fun toggleFolder(path: String) {
        // Like setFolderIncludeMode, this starts undispatched, so toggles take the lock in call
        // order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            folderLock.withLock {
                // The split reads both sets and writes both back under folderLock, so a second
                // toggle waits for the first to finish before reading them.
                val split = TrackFilter.splitSetsByPath(path, selectedTrackIds.value, pinnedIds.value)
                @Suppress("UNCHECKED_CAST")
                selectedTrackIds.value = split.first as Set<String>
                @Suppress("UNCHECKED_CAST")
                pinnedIds.value = split.second as Set<String>
                // Stored with the mode as it is now, so the rows go to the settings in include
                // mode and to folder_rules otherwise.
                storeFolderRules(sortDescending.value, selectedTrackIds.value, pinnedIds.value)
            }
            applyRules(allSongs.value)
        }
    }

    /** Builds the mix for [part] of the day from the visible songs and plays it on [controller]. */
    fun playDayPartMix(controller: QueueState?, part: DayPart) {
        // Without a controller the request is dropped before any mix is built.
        if (controller == null) return
        // The mix is built on the scope's background dispatcher; play then moves to the main
        // thread.
        scope.launch { play(controller, mixBuilder.dayPartMix(40, part, recentSongs())) }
    }

    /** Builds a mix of songs tagged with any of [tags] and plays it on [controller]. */
    fun playTagMix(controller: QueueState?, tags: List<String>) {
        if (controller == null) return
        // BonesBackgroundTask label 12 builds the mix (MixEngine.generate with a TagFilter) and hands it to the callback
        BuildersKt.launchDefault(scope, null, null, BonesBackgroundTask(ScopeHolder(controller, 0), this, tags, null, 12), 3)
    }

    /** Replaces the controller's queue with [songs] and starts playing, on the main thread. */
    fun play(controller: QueueState, songs: List<Song>) {
        // An empty list returns early and leaves the current queue playing.
        if (songs.isEmpty()) return
        // Each item carries only the song id, as text, in its media id.
        val items = songs.map { song ->
            val builder = MediaItemBuilder()
            builder.mediaId = song.songId.toString()
            builder.build()
        }
        // Callers such as playDayPartMix reach this from the scope's background threads, so the
        // controller is used only on the main looper.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            // Start index 0 and position 0L start playback at the first song, from its beginning.
            controller.setMediaItems(items, 0, 0L)
            controller.play()
        }
    }

    /** Starts looking up online covers for albums without one, unless a lookup pass runs or covers are off. */
    fun refreshArtwork() {
        // The check and the set happen together under the lock, so two callers cannot both start a
        // pass.
        synchronized(this) {
            if (artworkRefreshRunning || !isArtworkDownloadEnabled()) return
            artworkRefreshRunning = true
        }
        scope.launch { AlbumArtRefreshLambda(this@Repository).invoke(this) }
    }

    /** Scans MediaStore, reads the folder rules, then runs the rules, hashing and grouping and publishes the result. */
    suspend fun scan() {
        isScanning.value = true
        try {
            // The folder settings load first, so the rules pass below uses the folders stored for
            // this scan.
            loadModes()
            // Songs of albums with a stored cover (album_art) point at it, as the Wave's load does.
            val covers = BonesApp.database?.likesDao()?.all()?.associate { it.albumId to it.path } ?: emptyMap()
            val scanned = MediaScanner(app).scanSongs(includeAll = false).map { it.copy(artOverride = covers[it.albumId]) }
            // allSongs is published before hashing and grouping, so the folder screen sees new
            // songs while that work still runs.
            allSongs.value = scanned
            results.value = folderInfos(scanned)
            // Hashes the files the cache doesn't know yet, so that the rules' pass groups copies of one recording.
            processingOptions.loadHashes(scanned)
            // Runs the rules and grouping over the fresh scan; scan waits for this before it reads
            // items below.
            StateCoroutine(this).invoke(scanned)
            // The app container gets the songs of the last grouping result, or an empty list when
            // there is none.
            BonesApp.appContainer?.updateLocalTracks(items.value?.songs ?: emptyList())
            // loaded turns true only when a scan gets this far, so a scan that throws earlier
            // leaves it as it was.
            loaded.value = true
            // Started after the scan, so the cover lookup sees the scanned albums.
            refreshArtwork()
            // This week's mix is saved from the library, as Auto's library load saves it (a failure only logs).
            items.value?.songs?.takeIf { it.isNotEmpty() }?.let { songs ->
                runCatching { mixBuilder.saveMix(40, app.getString(R.string.weekly_mix), songs) }
                    .onFailure { Log.w("BonesLibrary", "Weekly mix unavailable", it) }
            }
        } finally {
            // Cleared even when the scan throws, or when refresh cancels its job.
            isScanning.value = false
        }
    }

    /** Stores the mode's folders and exceptions: the included ones in the settings, the excluded folders as folder_rules. */
    private suspend fun storeFolderRules(include: Boolean, folders: Set<String>, exceptions: Set<String>) {
        val settings = SettingsStore(app)
        // Include mode keeps its lists only in the settings and leaves folder_rules untouched.
        if (include) {
            settings.setFolderIncludePaths(folders)
            settings.setFolderIncludeExcept(exceptions)
            return
        }
        // Without a database nothing is stored, not even the exceptions.
        val dao = BonesApp.database?.folderRuleDao() ?: return
        // Only the exclude rows are compared, so rows with include set are kept.
        val stored = dao.getAll().filter { !it.include }.map { it.path }
        // Rows whose path is gone from the set are deleted and new paths are inserted with the
        // current time. Paths that were already stored keep their original createdAt.
        for (path in stored) if (path !in folders) dao.deleteByPath(path)
        val now = System.currentTimeMillis()
        for (path in folders) if (path !in stored) dao.insert(FolderRule(path, false, now))
        settings.setFolderExcludeExcept(exceptions.toList())
        // Rules written here are current: the one-time cleanup of older rules (see isOutdated) must not delete them.
        g02.m(SettingsDataStore.of(app)) { this[SettingsStore.folderRulesRoomCleanupKey] = true }
    }

    /** Runs the folder rules, hashing and grouping over [items] (see ShareCoroutine part 0). */
    suspend fun loadItems(items: List<*>): GroupingResult = coroutineScope {
        // Runs in a child scope, so loadItems returns only after the pass and any coroutines it
        // starts have finished.
        ShareCoroutine(items, selectedTrackIds.value, pinnedIds.value, sortDescending.value, this@Repository).invoke(this) as GroupingResult
    }

    /**
     * A null value, or anything other than a GroupingResult, throws on the cast.
     */
    fun resolveItems(loaded: Any?): GroupingResult = loaded as GroupingResult

    /** Publishes the groups of the last result; the songs keep their attached hashes. */
    fun onItemsUpdated() {
        // Nothing is published until a grouping result exists.
        val result = items.value ?: return
        publishGroups(this, result.groups)
        // The result also goes to the app-wide state when an app instance exists.
        BonesApp.instance?.state?.value = result
    }

    /** Applies the rules again to the songs of the last scan. */
    private suspend fun applyRules(songs: List<Song>) {
        StateCoroutine(this).invoke(songs)
    }

    private fun folderInfos(songs: List<Song>): List<PathInfo> {
        // The LinkedHashSet drops repeated folders and keeps them in first-seen order until the
        // sort.
        val folders = LinkedHashSet<String>()
        for (song in songs) {
            // Example: /music/a/song.mp3 gives /music/a. A path with no slash (index -1) or only a
            // leading slash (index 0) adds no folder.
            val slash = song.path.lastIndexOf('/')
            if (slash > 0) folders.add(song.path.substring(0, slash))
        }
        return folders.map { TrackFilter.parsePath(it, 0) }.sortedWith(TrackFilter.DEFAULT_PATH_INFO)
    }

    companion object {
        /**
         * The settings key under which setReplayGainMode stores the mode's name and loadModes
         * reads it back.
         */
        @JvmField val REPLAY_GAIN_MODE = en3<String>("replay_gain_mode")

        /**
         * Volatile so the unlocked first check in of sees a model set by another thread. The
         * second check under the lock makes two threads asking at once get the same model.
         */
        @Volatile private var shared: Repository? = null

        /** The application's one library model, made on first use (another application gets its own). */
        @JvmStatic
        fun of(app: Application): Repository =
            shared?.takeIf { it.app === app } ?: synchronized(this) { shared?.takeIf { it.app === app } ?: Repository(app).also { shared = it } }

        /** Publishes [groups]: the group maps, the visible songs (one per group) and the groups. */
        @JvmStatic
        fun publishGroups(model: Repository, groups: List<TrackCopies>) {
            // The maps follow the groups' order; a song listed in two groups ends up mapped to the
            // later one.
            val byId = LinkedHashMap<Long, TrackCopies>()
            val primaryOf = LinkedHashMap<Long, Long>()
            for (group in groups) {
                for (member in group.songs) {
                    byId[member.songId] = group
                    primaryOf[member.songId] = group.primary.songId
                }
            }
            // The maps are set before the flows, so a screen reacting to the new visibleSongs
            // already finds every song's group.
            model.playlistsById = byId
            model.playlistValues = primaryOf
            model.visibleSongs.value = groups.map { it.primary }
            model.songGroups.value = groups
        }

        /**
         * The songs of [songs] (all visible songs when bit 0 of [mask] is set or the list is
         * null) whose title, artist or album contains the current search query, ignoring case.
         */
        @JvmStatic
        fun filterTracks(model: Repository, songs: List<*>?, mask: Int): List<Song> {
            // Example: mask 1 ignores the list passed in and filters visibleSongs, while mask 0
            // with a list filters that list.
            @Suppress("UNCHECKED_CAST")
            val source = if ((mask and 1) != 0 || songs == null) model.visibleSongs.value else songs as List<Song>
            // The query and the song fields are both lowercased in the root locale, so matches do
            // not depend on the device language.
            val query = model.searchQuery.value.trim().lowercase(Locale.ROOT)
            // An empty query returns the source list itself, unfiltered.
            if (query.isEmpty()) return source
            return source.filter {
                it.title.lowercase(Locale.ROOT).contains(query) ||
                    it.artist.lowercase(Locale.ROOT).contains(query) ||
                    it.album.lowercase(Locale.ROOT).contains(query)
            }
        }
    }
}

/** Kotlin callers name the library model LibraryModel; it is the same class. */
typealias LibraryModel = Repository
