/*
 * Continuation-passing wrappers around the track_tags DAO, so callers holding a raw continuation
 * can use its suspend functions.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The tag index as the indexing pass drives it: each call takes the caller's continuation and
 * returns the result, or COROUTINE_SUSPENDED when it resumes the continuation later.
 */
interface TagIndexStore {
    /** Every stored entry (List<TrackTag>). */
    fun getAll(continuation: Any?): Any?

    /** Stores the entries (List<TrackTag>), replacing those of the same tracks. */
    fun put(chunk: List<*>, continuation: Any?): Any?
}

/** The tag index over the database's track_tags DAO. */
class TrackTagStore(val dao: TrackTagDao) : TagIndexStore {
    val database: DatabaseBase get() = dao.database

    @Suppress("UNCHECKED_CAST")
    override fun getAll(continuation: Any?): Any? {
        // startCoroutineUninterceptedOrReturn runs the block on the caller's thread without
        // dispatching; it returns the DAO's list directly or COROUTINE_SUSPENDED, and in the
        // latter case the list arrives through the continuation.
        val block: suspend () -> Any? = { dao.getAll() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun put(chunk: List<*>, continuation: Any?): Any? {
        // The unchecked cast assumes TrackTag elements; the block yields Unit, so a put that
        // completes at once returns Unit.
        val block: suspend () -> Any? = { dao.upsert(chunk as List<TrackTag>); Unit }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
