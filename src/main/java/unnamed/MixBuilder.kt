/*
 * MixEngine.mix does the picking for every mix: it drops excluded and filtered songs, weights the
 * rest by recent plays from the database, then draws without replacement. MixBuilder wraps it for
 * search, day-part and weekly mixes. The build methods and MixEngine.generate let hand-written
 * state machines start these suspend functions with their own continuation.
 */
package unnamed

import android.content.Context
import dev.bones.player.BonesApp
import dev.bones.player.data.db.BonesDatabase
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Settings of the mix builder: the context and the random source used for picking. */
class MixSettings(@JvmField val context: Context) {
    @JvmField val random = java.util.Random()
}

/** Part of the day a mix is made for. */
enum class DayPart { MORNING, EVENING }

/** Keeps songs whose genre is one of [tags] (lowercased); [kind] 1 matches the genre as tagged. */
class TagFilter(@JvmField val tags: List<String>, @JvmField val kind: Int) {
    fun matches(song: Song): Boolean {
        val genre = song.genre?.trim()?.lowercase(Locale.ROOT) ?: return false
        // The genre is lowercased but tags are compared as stored, so only lowercase tags match; a
        // genre of Rock/Pop matches tag pop through the split.
        return genre in tags || genre.split('/', ';', ',').any { it.trim() in tags }
    }
}

/**
 * Picks the songs of a mix: excluded (disliked) songs are left out, the rest are drawn at random
 * with a weight of one plus their plays in the last four weeks; for a part of the day, plays in
 * that part (5-12 h morning, 17-24 h evening) count three times.
 */
class MixEngine(private val database: BonesDatabase?, private val settings: MixSettings) {
    suspend fun mix(songs: List<Song>, count: Int, seed: Song?, filter: TagFilter?, dayPart: DayPart?, exclude: Set<Long>?): List<Song> {
        val excluded = HashSet<Long>()
        exclude?.let { excluded.addAll(it) }
        // Ids from the app container's excluded groups join the caller's exclusions when the
        // container exists.
        BonesApp.appContainer?.let { excluded.addAll(it.excludedGroupsFlow.value) }
        var candidates = songs.filter { it.songId !in excluded && (filter == null || filter.matches(it)) }
        // The seed is taken out of the pool so it cannot be drawn again; it is still added first
        // to the result below, even if it is excluded.
        if (seed != null) candidates = candidates.filter { it.songId != seed.songId }
        val weights = HashMap<Long, Double>()
        val events = database?.playEventDao()?.allEvents() ?: emptyList()
        val since = System.currentTimeMillis() - 28L * 24 * 3600 * 1000
        val calendar = Calendar.getInstance()
        for (event in events) {
            if (event.kind != 0 || event.timestamp < since) continue
            var w = 1.0
            if (dayPart != null) {
                calendar.timeInMillis = event.timestamp
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                // Hours use the default time zone of Calendar.getInstance(); morning covers 5:00
                // to 11:59 and evening 17:00 to 23:59.
                val inPart = if (dayPart == DayPart.MORNING) hour in 5..11 else hour >= 17
                if (inPart) w = 3.0
            }
            // Only kind 0 events inside the window count. Two evening-part plays store 6, so in an
            // evening mix that song is drawn with weight 7 against 1 for an unplayed song.
            weights[event.trackId] = (weights[event.trackId] ?: 0.0) + w
        }
        val pool = candidates.toMutableList()
        val out = ArrayList<Song>(count)
        // The seed counts toward count, so count 1 with a seed returns just the seed; drawing
        // stops at count songs or when the pool empties.
        if (seed != null) out.add(seed)
        while (out.size < count && pool.isNotEmpty()) {
            // Roulette draw: with pool A at weight 3 and B at 1, the total is 4, so r up to 3
            // picks A and r above 3 picks B.
            val total = pool.sumOf { 1.0 + (weights[it.songId] ?: 0.0) }
            var r = settings.random.nextDouble() * total
            var index = pool.size - 1
            for (i in pool.indices) {
                r -= 1.0 + (weights[pool[i].songId] ?: 0.0)
                if (r <= 0) { index = i; break }
            }
            out.add(pool.removeAt(index))
        }
        return out
    }

    companion object {
        /**
         * Entry for hand-written state machines: bit 2 of [mask] leaves out [seed], bit 3 the
         * filter, bit 4 the day part and bit 5 the excluded ids; returns the mix, or
         * COROUTINE_SUSPENDED when it suspends and resumes [continuation] later.
         */
        @JvmStatic
        fun generate(
            engine: MixEngine, songs: List<Song>, count: Int, seed: Song?, filter: TagFilter?,
            dayPart: DayPart?, exclude: Set<Long>?, continuation: Continuation<Any?>, mask: Int,
        ): Any? {
            // Mask 12 (bits 2 and 3) drops seed and filter, while day part and exclusions pass
            // through.
            val s = if ((mask and 4) != 0) null else seed
            val f = if ((mask and 8) != 0) null else filter
            val d = if ((mask and 16) != 0) null else dayPart
            val e = if ((mask and 32) != 0) null else exclude
            return suspend { engine.mix(songs, count, s, f, d, e) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/** Builds the mixes: search, morning/evening and the weekly mix that is saved as a playlist (the tag mix goes through MixEngine.generate). */
class MixBuilder(@JvmField val database: BonesDatabase?, @JvmField val settings: MixSettings) {
    @JvmField val engine = MixEngine(database, settings)

    /** Songs whose title, artist, album or genre contains [query]; the rest of the mix is drawn like any mix. */
    suspend fun searchMix(count: Int, query: String, songs: List<Song>): List<Song> {
        // An empty query matches every song, since every string contains the empty string;
        // exclusions still apply inside mix.
        val q = query.trim().lowercase(Locale.ROOT)
        val matching = songs.filter {
            it.title.lowercase(Locale.ROOT).contains(q) || it.artist.lowercase(Locale.ROOT).contains(q) ||
                it.album.lowercase(Locale.ROOT).contains(q) || (it.genre?.lowercase(Locale.ROOT)?.contains(q) ?: false)
        }
        return engine.mix(matching, count, null, null, null, null)
    }

    suspend fun dayPartMix(count: Int, part: DayPart, songs: List<Song>): List<Song> =
        engine.mix(songs, count, null, null, part, null)

    /** Draws the weekly mix and stores it as this week's playlist named [title]; returns its record. */
    suspend fun saveMix(count: Int, title: String, songs: List<Song>): ListRecord? {
        val db = database ?: return null
        val picked = engine.mix(songs, count, null, null, null, null)
        // Backs up to this week's Monday: a Wednesday (day value 3) goes back two days, and that
        // epoch day is passed on with the title and the picked ids.
        val monday = LocalDate.now().let { it.minusDays((it.dayOfWeek.value - 1).toLong()) }.toEpochDay()
        return SyncRepository.buildDailyLabel(db.resumeStateDao(), monday, title, ArrayList(picked.map { it.songId }))
    }

    fun buildSearchMix(count: Int, continuation: Continuation<Any?>, query: String, songs: List<Song>): Any? =
        suspend { searchMix(count, query, songs) }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * A null song list becomes an empty one, so the draw comes back empty; the elements are cast
     * to Song unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildMix(count: Int, continuation: Continuation<Any?>, title: String, songs: List<*>?): Any? =
        suspend { saveMix(count, title, (songs ?: emptyList<Song>()) as List<Song>) }.startCoroutineUninterceptedOrReturn(continuation)
}
