// Holder handing on to small library helpers: Compose's DpSize packing (two float bit patterns in
// a long, width high) and CoroutineContext.plus for Room's transaction context.
package unnamed

import kotlin.coroutines.CoroutineContext

object ValueUtil {
    @JvmStatic
    fun packSize(width: Float, height: Float): Long =
        (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)

    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
