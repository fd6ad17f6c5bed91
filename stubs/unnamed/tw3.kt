// Material3's ripple(bounded, radius, color) under a scrambled holder name: the indication shown on press.
package unnamed

object tw3 {
    class Ripple(@JvmField val bounded: Boolean, @JvmField val radius: Float, @JvmField val color: Long)

    /** The int is the defaults mask (2: radius unspecified, 4: colour unspecified). */
    @JvmStatic
    fun a(radius: Float, defaults: Int, color: Long, bounded: Boolean): Ripple =
        Ripple(bounded, if ((defaults and 2) != 0) Float.NaN else radius, if ((defaults and 4) != 0) 16L else color)
}
