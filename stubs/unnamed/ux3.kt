// Compose foundation's rowMeasurePolicy under a scrambled holder name: the measure policy of a row with
// the given arrangement and vertical alignment (nothing is measured; the policy keeps both).
package unnamed

object ux3 {
    class RowPolicy(@JvmField val arrangement: Any?, @JvmField val verticalAlignment: Any?)

    @JvmStatic
    fun a(arrangement: Any?, verticalAlignment: Any?, composer: ti1, changed: Int): RowPolicy {
        val remembered = composer.rememberedValue()
        if (remembered is RowPolicy && remembered.arrangement == arrangement &&
            remembered.verticalAlignment == verticalAlignment
        ) {
            return remembered
        }
        val policy = RowPolicy(arrangement, verticalAlignment)
        composer.updateRememberedValue(policy)
        return policy
    }
}
