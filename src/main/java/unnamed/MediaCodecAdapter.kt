/*
 * Bundles several unrelated jobs behind two untyped slots, first and second, whose contents the
 * constructors set and the methods cast back. The pairings are a MediaCodec with an optional
 * loudness registry for the codec adapter calls, text with a word breaker for boundary search, and
 * a bit reader with a stream extractor for section parsing. The others are a database with an app
 * container for track picks, a saved-state registry, a context with a Wi-Fi lock, or a handler. A
 * method only works on an instance whose slots hold the types it casts to; a slot holding a
 * different non-null type fails at the cast.
 */
package unnamed

import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import dev.bones.player.data.db.BonesDatabase
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.StateFlow

class MediaCodecAdapter : CodecAdapter, SectionPayloadConsumer, TextBoundaryFinder {

    /**
     * Primary object for whichever role the constructor set up; methods cast it to MediaCodec,
     * CharSequence, BitReader, BonesDatabase, SavedStateRegistryState, Context or Handler.
     */
    var first: Any? = null
    /**
     * Companion slot to first; updateWifiLock replaces it with the lock it creates, and all other
     * methods only read it.
     */
    var second: Any? = null

    constructor(variant: Byte) {
        // Variant 9 pairs an ObjectVector of 16 empty reference slots with a ReferenceQueue; every
        // other value gives two empty insertion-ordered maps.
        when (variant.toInt()) {
            9 -> {
                first = ObjectVector(arrayOfNulls<Reference<Any>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(registry: SavedStateRegistryState) {
        first = registry
        second = RegistryBlocks(registry, 2)
    }

    constructor(codec: MediaCodec, loudnessRegistry: CodecController?) {
        first = codec
        second = loudnessRegistry
        // Loudness registration runs only on API 35 and above, matching the removal in release.
        if (Build.VERSION.SDK_INT >= 35 && loudnessRegistry != null) {
            val controller = loudnessRegistry.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                Checks.checkState((loudnessRegistry.mediaCodecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor()

    // Maps a track id to the id it was merged into, or returns it unchanged.
    fun resolveTrackId(id: Long): Long {
        // Each link of the chain may be null (no container, no flow, no map yet, no entry, no
        // primary), and any null falls through to returning the id as given. Example: if the map
        // holds 9 with a primary whose songId is 5, 9 resolves to 5.
        val index = second as AppContainer?
        if (index != null) {
            val tracks = index.player as StateFlow<*>?
            if (tracks != null) {
                val byId = tracks.value as Map<Long, TrackCopies>?
                if (byId != null) {
                    val entry = byId[id]
                    if (entry != null) {
                        val target = entry.primary
                        if (target != null) {
                            return target.songId
                        }
                    }
                }
            }
        }
        return id
    }

    suspend fun loadExcludedIds(): Set<Long> {
        // A non-null set in the container's excluded-tracks flow acts as a cache and skips the
        // database read.
        val index = second as AppContainer?
        if (index != null) {
            val loader = index.excludedTracks as StateFlow<*>?
            if (loader != null) {
                val cached = loader.value as Set<Long>?
                if (cached != null) {
                    return cached
                }
            }
        }
        // Fallback read through the likes DAO's database; copying into a set collapses duplicate
        // ids.
        val dao = (first as BonesDatabase).likesDao()
        return (DatabaseUtil.performSuspending(dao.database, true, false, QueryBlocks(18)) as Iterable<Long>).toSet()
    }

    suspend fun rediscoveryTrackIds(limit: Int): List<Long> {
        val database = first as BonesDatabase
        // Only tracks whose last play is older than 60 days.
        val cutoff = System.currentTimeMillis() - 5184000000L
        (second as AppContainer?)?.ready?.await()
        val excluded = loadExcludedIds()
        // Latest play time per resolved id, so plays of merged tracks count together; e.g. plays
        // at t=100 under 9 and t=400 under 5, with 9 merged into 5, give 5 -> 400.
        val lastPlayed = (DatabaseUtil.performSuspending(database.playEventDao().database, true, false, PlayStatsQueries(20)) as Iterable<TrackPlayTime>)
            .groupBy { resolveTrackId(it.trackId) }
            .mapValues { (_, plays) -> plays.maxOf { it.playedAt } }
        val counts = DatabaseUtil.performSuspending(database.playEventDao().database, true, false, PlayStatsQueries(19)) as List<WeightedTrack>
        // Tracks played at least five times.
        return mergePlayCounts(counts)
            .filter { it.count >= 5 && (lastPlayed[it.trackId] ?: 0L) < cutoff && !excluded.contains(it.trackId) }
            .take(limit)
            .map { it.trackId }
    }

    suspend fun recentTopTrackIds(limit: Int): List<Long> {
        // Plays from the last 30 days.
        val since = System.currentTimeMillis() - 2592000000L
        (second as AppContainer?)?.ready?.await()
        val excluded = loadExcludedIds()
        // The query receives since; counts are merged across track ids before exclusion and the
        // limit, so a merged track's plays add up first.
        val counts = DatabaseUtil.performSuspending((first as BonesDatabase).playEventDao().database, true, false, QueryTask(since, 6)) as List<WeightedTrack>
        return mergePlayCounts(counts)
            .filter { !excluded.contains(it.trackId) }
            .take(limit)
            .map { it.trackId }
    }

    fun performRestore(bundle: Bundle?) {
        val registry = first as SavedStateRegistryState
        val owner = registry.owner as SavedStateOwner
        // Attaching happens before the lifecycle check, so it occurs even when the restore is then
        // rejected.
        if (!registry.attached) {
            registry.performAttach()
        }
        // Restore is allowed only while the owner's state is below STARTED; otherwise
        // failWithValue reports the current state.
        if (owner.lifecycle().currentState() < LifecyclePhase.STARTED) {
            if (!registry.restored) {
                // Only the registry's own key is read from the bundle; a null bundle or one
                // without the key leaves restoredState null, and restored is still set to true.
                registry.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                    Checks.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) else null
                registry.restored = true
                return
            }
            // A second restore before STARTED is reported as an error instead of overwriting the
            // state.
            Errors.fail("SavedStateRegistry was already restored.")
            return
        }
        StateErrors.failWithValue(owner.lifecycle().currentState(), "performRestore cannot be called when owner is ")
    }

    fun performSave(outBundle: Bundle) {
        val registry = first as SavedStateRegistryState
        val state = Bundles.bundleOf()
        val restored = registry.restoredState as Bundle?
        if (restored != null) {
            state.putAll(restored)
        }
        // Iteration runs under the registry lock so the provider map is not changed while it is
        // walked.
        synchronized(registry.lock as RegistryLock) {
            for ((key, provider) in registry.keyToProviders as LinkedHashMap<String, StateRegistry.SavedStateProvider>) {
                state.putBundle(key, provider.saveState())
            }
        }
        // With neither restored state nor any provider, nothing is written and outBundle gets no
        // key.
        if (!state.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    fun updateWifiLock(enabled: Boolean, stayAwake: Boolean) {
        val context = first as Context
        // The lock is made lazily, only on the first enabled call, and kept in second for later
        // calls.
        if (enabled && (second as WifiManager.WifiLock?) == null) {
            // 0 is the granted result, so any other value means WAKE_LOCK is missing and no lock
            // is made; a later enabled call tries again.
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                Logs.warn("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                return
            }
            val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager?
            if (wifiManager == null) {
                Logs.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.")
                return
            }
            val lock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager")
            second = lock
            // Not reference counted, so one release undoes any number of acquire calls.
            lock.setReferenceCounted(false)
        }
        // When no lock was ever made there is nothing to acquire or release.
        val lock = second as WifiManager.WifiLock? ?: return
        // The lock is held only when both flags are true; enabled without stayAwake releases it.
        if (enabled && stayAwake) {
            lock.acquire()
            return
        }
        lock.release()
    }

    fun dispatchUpdate(update: RendererUpdate) {
        // With no handler the update is dropped; otherwise it runs later on the handler's thread,
        // wrapped together with this adapter.
        val handler = first as Handler?
        handler?.post(RunnableBlocks(this, update, 11))
    }

    /**
     * Reorders the arguments for MediaCodec: offset is always 0 and flags move to the last
     * position.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun consume(data: ParsableBytes) {
        val extractor = second as TsStreamExtractor
        val readers = extractor.sectionReaders
        val bits = first as BitReader
        // Only a section whose first byte is 0 and whose next byte has the top bit set is parsed;
        // the second byte is read only when the first is 0.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the header so data starts at the first 4-byte program entry.
        data.skipBytes(6)
        // Each entry is 4 bytes; e.g. 12 bytes left gives 3 entries, and a remainder under 4 bytes
        // is ignored.
        val programCount = data.bytesLeft() / 4
        for (i in 0 until programCount) {
            data.readBytes(bits.data, 0, 4)
            // The BitReader buffer is reused for every entry, so its position must return to 0
            // after each copy.
            bits.setPosition(0)
            // Entry layout: 16-bit program number, 3 skipped bits, then a 13-bit pid.
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Entries with program number 0 register no reader; their 13 bits are just skipped.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A pid that already has a reader is left alone, so a repeated pid neither
                // replaces its reader nor raises remainingPmtCount twice.
                if (readers.get(pid) == null) {
                    readers.put(pid, TableSectionReader(ProgramMapReader(extractor, pid)))
                    extractor.remainingPmtCount++
                }
            }
        }
        // Drops the reader under pid 0 once all entries are read, so readers holds nothing further
        // for that pid.
        readers.remove(0)
    }

    override fun initialize(corrector: TimestampCorrector, sink: ExtractorSink, idAllocator: TrackIdAllocator) {
    }

    override fun setParameters(bundle: Bundle) {
        (first as MediaCodec).setParameters(bundle)
    }

    override fun queueSecureInputBuffer(index: Int, crypto: CryptoData, presentationTimeUs: Long, flags: Int) {
        (first as MediaCodec).queueSecureInputBuffer(index, 0, crypto.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    override fun flush() {
        (first as MediaCodec).flush()
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        while (true) {
            // A timeout of 0 makes the call return at once; any index other than -3 is returned,
            // including other negative status codes.
            val index = (first as MediaCodec).dequeueOutputBuffer(info, 0L)
            // -3: output buffers changed, ask again.
            if (index == -3) {
                continue
            }
            return index
        }
    }

    override fun releaseOutputBuffer(index: Int) {
        (first as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun setVideoScalingMode(mode: Int) {
        (first as MediaCodec).setVideoScalingMode(mode)
    }

    override fun previousStartBoundary(offset: Int): Int {
        // Steps back through the breaker's positions until one sits on a non-whitespace character;
        // -1 from the breaker ends the search with -1.
        var idx = offset
        while (true) {
            idx = (second as WordBreaker).preceding(idx)
            if (idx == -1) break
            if (!Character.isWhitespace((first as CharSequence)[idx])) {
                return idx
            }
        }
        return -1
    }

    override fun nextEndBoundary(offset: Int): Int {
        var idx = offset
        while (true) {
            idx = (second as WordBreaker).following(idx)
            if (idx == -1) break
            // An end position is accepted when the character just before it is not whitespace.
            if (!Character.isWhitespace((first as CharSequence)[idx - 1])) {
                return idx
            }
        }
        return -1
    }

    override fun getOutputFormat(): MediaFormat {
        return (first as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        (first as MediaCodec).detachOutputSurface()
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (first as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getOutputBuffer(index)
    }

    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (first as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun dequeueInputBufferIndex(): Int {
        // Timeout 0 returns at once, with a negative value when no input buffer is free.
        return (first as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun subscribeToVendorParameters(list: ArrayList<String>) {
        (first as MediaCodec).subscribeToVendorParameters(list)
    }

    override fun setOnFrameRenderedListener(callback: FrameRenderedCallback, handler: Handler) {
        (first as MediaCodec).setOnFrameRenderedListener(FrameListenerBlocks(this, callback, 1), handler)
    }

    override fun nextStartBoundary(offset: Int): Int {
        val text = first as CharSequence
        var idx = offset
        while (true) {
            idx = (second as WordBreaker).following(idx)
            if (idx == -1) return -1
            // A position equal to the text length has no character after it to start a word, so it
            // counts as not found.
            if (idx == text.length) return -1
            if (!Character.isWhitespace(text[idx])) {
                return idx
            }
        }
    }

    override fun previousEndBoundary(offset: Int): Int {
        var idx = offset
        while (true) {
            idx = (second as WordBreaker).preceding(idx)
            if (idx == -1) return -1
            // Position 0 has no character before it, so it cannot end a word and counts as not
            // found.
            if (idx == 0) return -1
            if (!Character.isWhitespace((first as CharSequence)[idx - 1])) {
                return idx
            }
        }
    }

    override fun unsubscribeFromVendorParameters(list: ArrayList<String>) {
        (first as MediaCodec).unsubscribeFromVendorParameters(list)
    }

    override fun release() {
        val loudnessRegistry = second as CodecController?
        val codec = first as MediaCodec
        // The finally block runs the loudness removal and codec.release even if stop throws; stop
        // runs only on API 30 to 32.
        try {
            if (Build.VERSION.SDK_INT in 30..32) {
                codec.stop()
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35) {
                 // Unregister the codec from loudness control.
                 loudnessRegistry?.removeMediaCodec(codec)
            }
            codec.release()
        }
    }

    // Sums play counts per resolved track id and sorts the result.
    fun mergePlayCounts(list: List<WeightedTrack>): List<WeightedTrack> {
        val merged = list.groupBy { resolveTrackId(it.trackId) }
            .map { (trackId, entries) -> WeightedTrack(entries.sumOf { it.count }, trackId) }
        // Example: entries (count 2, id 9) and (count 3, id 5), with 9 merged into 5, become one
        // WeightedTrack with count 5 for id 5; the comparator then sets the order.
        return merged.sortedWith(ComparatorBlocks(SelectorBlocks(2), 14))
    }
}
