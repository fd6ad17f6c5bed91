// Holder of Compose runtime functions under a scrambled name: n = currentCompositeKeyHash.
package unnamed

object na5 {
    @JvmStatic
    fun n(composer: ti1): Int = composer.getCompoundKeyHash()
}
