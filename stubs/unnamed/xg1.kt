// Compose foundation's ClicksCounter (text selection gestures) under a scrambled name: the view
// configuration (l), the previous down change (m) and the count of consecutive clicks (k).
package unnamed

class xg1(@JvmField val l: Any?) {
    @JvmField
    var m: Any? = null

    /**
     * Nothing in this stub changes k or m, whereas ClicksCounter's update(event) advances the
     * click count on each pointer down.
     */
    @JvmField
    var k: Int = 0
}

/** Compose foundation's MouseSelectionObserver under a scrambled name. */
interface bx2 {
    fun onStart(downPosition: Long, clicks: Int): Boolean

    fun onDrag(dragPosition: Long, clicks: Int): Boolean

    fun onDragDone()
}

/** Compose UI's ViewConfiguration under a scrambled name: b = doubleTapTimeoutMillis, c = longPressTimeoutMillis, e = touchSlop. */
typealias v35 = ViewConfiguration
