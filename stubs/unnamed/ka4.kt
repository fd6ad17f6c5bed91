// Compose foundation's size modifiers under a scrambled holder name: c = fillMaxWidth(fraction),
// m = sizeIn(minWidth, minHeight, maxWidth) with its defaults mask (8: maxHeight unspecified).
package unnamed

object ka4 {
    @JvmStatic
    fun c(modifier: UiModifier, fraction: Float): Modifier = SizeModifiers.fillMaxWidth(modifier, fraction)

    /**
     * Ignores defaults, where Compose would make each masked size unspecified.
     */
    @JvmStatic
    fun m(modifier: UiModifier, minWidth: Float, minHeight: Float, maxWidth: Float, defaults: Int): Modifier =
        ModifierElement.chain(modifier, "sizeIn", minWidth, minHeight, maxWidth, Float.NaN)
}
