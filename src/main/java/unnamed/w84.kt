/*
 * Starts g22.e from the offset in r.offsetState toward the position that p reports for target q. n
 * copies scope, positions and target into a fresh instance and runs r once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class w84(
    val r: x84,
    val s: Float,
    val t: ba1,
    completion: Continuation<Any?>?
) : vj4(4, completion), ai1 {

    var n = false
    var o: z9? = null
    var p: oh2? = null
    var q: y84? = null

    override fun n(scope: Any?, positions: Any?, target: Any?, completion: Any?): Any? =
        w84(r, s, t, completion as Continuation<Any?>).let {
            it.o = scope as z9
            it.p = positions as oh2
            it.q = target as y84
            it.r(Unit)
        }

    override fun r(result: Any?): Any? {
        // Resumed after the animation suspended: only the result has to be checked.
        if (n) {
            x32.Y(result)
            return Unit
        }
        x32.Y(result)

        val scope = o
        val targetValue = p!!.positionOf(q)
        // A NaN position skips the call entirely, and r returns Unit with the offset left as it
        // is.
        if (!targetValue.isNaN()) {
            val current = ys3()
            // A NaN offset counts as 0, so an unset offset with target 120 starts at 0.
            current.j =
                if (r.offsetState.getFloatValue().isNaN()) 0F else r.offsetState.getFloatValue()
            val start: Float = current.j
            val next = c9(scope, current, 1.toByte())

            // Only current and next reach the call, so these references are released beforehand.
            o = null
            p = null

            n = true
            val outcome = g22.e(
                start,
                targetValue,
                s,
                t,
                next,
                this
            )
            if (outcome == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
