/*
 * Looks up 25 track ids from db as a resumable continuation. b ties a fresh copy to the given
 * completion and runs r, whose first pass sets started and hands the query to SuspendCalls.run.
 * Mode 0 picks rediscoveryTrackIds and any other mode picks recentTopTrackIds.
 */
package unnamed

import kotlin.coroutines.Continuation

class ModeSwitchedDelay(
    val db: MediaCodecAdapter,
    completion: Continuation<Any?>?,
    val mode: Byte,
) : vj4(1, completion), kh1 {

    var started = false

    override fun b(completion: Any?): Any? = when (mode.toInt()) {
        0 -> ModeSwitchedDelay(db, completion as Continuation<Any?>, 0).r(Unit)
        else -> ModeSwitchedDelay(db, completion as Continuation<Any?>, 1).r(Unit)
    }

    override fun r(result: Any?): Any? {
        // Resumed after the query suspended: the result is the query's value.
        if (started) {
            x32.Y(result)
            return result
        }
        x32.Y(result)
        val dao = db
        started = true

        return when (mode.toInt()) {
            0 -> SuspendCalls.run(this) { dao.rediscoveryTrackIds(25) }
            else -> SuspendCalls.run(this) { dao.recentTopTrackIds(25) }
        }
    }
}
