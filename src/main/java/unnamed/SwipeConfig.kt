/*
 * Mutable holder with no logic of its own: the two delays are fixed at construction, and the other
 * fields start at null or 0 and are overwritten between taps.
 */
package unnamed

/**
 * The state of the double-tap seek gesture between taps: the window a repeated tap must follow
 * the last in ([minDelay]..[maxDelay] ms) to extend the seek, the side and time of the last tap, the
 * position the seek started from, and the hint shown.
 */
class SwipeConfig(@JvmField val minDelay: Long, @JvmField val maxDelay: Long) {
    @JvmField
    var direction: SeekDirection? = null

    @JvmField
    var hint: HintSpec? = null

    @JvmField
    var lastTimestamp: Long = 0L

    @JvmField
    var anchor: Long = 0L
}
