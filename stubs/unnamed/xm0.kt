// Stand-in for the inner block of Room's performSuspending (androidx.room.util.DBUtil) under its
// scrambled name: a suspend lambda (held as a Function2 of scope and continuation) that runs the
// query block on the database's connection, in a transaction when asked (RoomCalls.perform).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class xm0(
    @JvmField val db: cx3,
    @JvmField val isReadOnly: Boolean,
    @JvmField val inTransaction: Boolean,
    @JvmField val block: Any,
    completion: Continuation<Any?>?
) : yh1 {
    @Suppress("UNCHECKED_CAST")
    override fun g(p1: Any?, p2: Any?): Any? {
        val call: suspend () -> Any? = { RoomCalls.perform(db, isReadOnly, inTransaction, block) }
        return call.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
