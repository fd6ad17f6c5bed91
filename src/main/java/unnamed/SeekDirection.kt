/*
 * Gives each double-tap side a signed seek step of one second.
 */
package unnamed

/** The side of a double-tap seek; [value] is the seek step of one unit in ms, signed. */
enum class SeekDirection(@JvmField val value: Int) {
    LEFT(-1000),
    RIGHT(1000),
}
