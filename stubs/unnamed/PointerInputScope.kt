// Stand-ins for Compose UI's suspending pointer input: Density (as a scope: dp to px), the
// pointer input node (PointerInputScope: its bounds, layout node, coroutine scope and the handlers
// waiting for events), AwaitPointerEventScope (PointerEventScope), PointerEventPass, the timeout
// exceptions of withTimeout and Compose's ViewConfiguration. No input device feeds events.
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Compose UI unit's Density as a scope: its members convert dp to px. */
interface Density : DensityProvider {
    fun Float.dpToPx(): Float = this * getDensity()

    /** DpSize.toSize(): a dp size (two floats packed, width high) in pixels, packed the same way. */
    fun toSize(dpSize: Long): Long {
        if ((dpSize and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) return dpSize
        return PackedOffset.pack(PackedOffset.x(dpSize) * getDensity(), PackedOffset.y(dpSize) * getDensity())
    }
}

/** Compose UI's ViewConfiguration: gesture timeouts, touch slop and the minimum touch target. */
open class ViewConfiguration(
    @JvmField val longPressTimeoutMillis: Long = 400L,
    @JvmField val doubleTapTimeoutMillis: Long = 300L,
    @JvmField val doubleTapMinTimeMillis: Long = 40L,
    @JvmField val touchSlop: Float = 18f,
    /** A DpSize: 48 x 48 dp packed as two floats (width high). */
    @JvmField val minimumTouchTargetSize: Long = PackedOffset.pack(48f, 48f),
) {
    /**
     * These are fixed defaults, with touch slop in pixels whatever the density, where Compose on
     * Android reads them from the platform's ViewConfiguration.
     */
    fun b(): Long = doubleTapTimeoutMillis

    fun c(): Long = longPressTimeoutMillis

    fun e(): Float = touchSlop
}

/** The layout node a pointer input node is attached to, as far as gestures read it. */
class InputLayoutNode(@JvmField val viewConfiguration: ViewConfiguration)

fun layoutNodeOf(scope: PointerInputScope): InputLayoutNode = scope.layoutNode

/** A size in whole pixels. */
class PixelSize(@JvmField val width: Int, @JvmField val height: Int)

enum class PointerEventPass {
    Initial,
    Main,
    Final
}

/** AwaitPointerEventScope: what a gesture block awaits pointer events in. */
interface PointerEventScope

class PointerInputScope(
    private val densityValue: DensityScale,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val layoutNode: InputLayoutNode,
) : Density {
    @JvmField
    val lock = Any()

    /** The handlers waiting for the next event. */
    @JvmField
    val pending = ArrayList<Any>()

    /** The node's size in pixels (IntSize packed: width high, height low). */
    @JvmField
    var boundsSize: Long = 0L

    /** The bounds size as the scrambled code reads it. */
    val G: Long
        get() = boundsSize

    /**
     * boundsSize stays 0 until it is set directly, where the real scope's size follows the node's
     * measurement.
     */
    val packedSize: PixelSize
        get() = PixelSize((boundsSize shr 32).toInt(), boundsSize.toInt())

    override fun getDensity(): Float = densityValue.density

    override fun getFontScale(): Float = densityValue.fontScale
}

/** Thrown into a pointer wait whose withTimeout ran out. */
class PointerEventTimeoutException(@JvmField val timeoutMillis: Long) :
    CancellationException("Timed out waiting for $timeoutMillis ms")

/** Cancels the timer of a withTimeout whose block ended. */
object TimeoutCancelledException : CancellationException("Timeout cancelled")
