// Compose foundation's Arrangement under a scrambled holder name: a = Arrangement.Start.
package unnamed

object kc5 {
    /**
     * A string here, where Compose's is an Arrangement.Horizontal object.
     */
    @JvmField
    val a: Any = "Arrangement.Start"
}
