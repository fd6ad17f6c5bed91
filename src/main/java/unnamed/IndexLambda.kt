package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspending lambdas of the tag index pass, called with (argument, continuation); [kind] picks the
 * body. Kind 21 reads the tags of one pending song with a TagReader ([first]); a read error sets the
 * retry flag ([second]) and skips the song, a read that finds nothing marks the stored entry
 * (from the index by track id, [third]) as indexed so the song is not read again.
 */
class IndexLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Invokable2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Any? = when (kind) {
            21 -> { { readTags(p1 as Song) } }
            else -> throw IllegalStateException("no lambda of kind $kind")
        }
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }

    private suspend fun readTags(song: Song): Any? {
        val reader = first as TagReader
        val retry = second as BooleanValueRef
        val index = third as Map<*, *>
        val read = try {
            reader.read(song)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            retry.element = true
            return null
        }
        if (read != null) {
            return read
        }
        val stored = index[song.songId] as TrackTag?
        val base = if (stored != null && stored.dateModified == song.dateModifiedSec) stored
            else TrackTag.create(song.songId, song.dateModifiedSec, song.mimeType)
        return TrackTag.copy(base, null, null, null, null, (1 shl 13))
    }
}
