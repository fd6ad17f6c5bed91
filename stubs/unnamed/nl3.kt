// Compose UI's PointerInputChange under a scrambled name: whether the pointer is pressed now and was
// before, and whether the change was consumed.
package unnamed

/**
 * Every field is mutable here, while Compose fixes them at construction and changes only
 * consumption.
 */
open class nl3 {
    @JvmField
    var pressed: Boolean = false

    @JvmField
    var previousPressed: Boolean = false

    @JvmField
    var isConsumed: Boolean = false

    /** The pointer id (added by kui). */
    @JvmField
    var a: Long = 0L

    /** The uptime in ms. */
    @JvmField
    var b: Long = 0L

    /** The position (packed offset, x high). */
    @JvmField
    var c: Long = 0L

    /** The pointer type (1 touch, 2 mouse, 3 stylus, 4 eraser). */
    @JvmField
    var i: Int = 0

    /** Whether the pointer is pressed. */
    val d: Boolean
        get() = pressed

    /** consume(). */
    fun a() {
        isConsumed = true
    }

    /** isConsumed. */
    fun c(): Boolean = isConsumed
}
