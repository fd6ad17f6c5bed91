// Material3's ProvideTextStyle under a scrambled holder name: provides the text style to the content.
package unnamed

object cq4 {
    /** The local the text style is provided through (Material3's LocalTextStyle). */
    @JvmField
    val textStyle = CompositionLocal(null)

    @JvmStatic
    fun a(style: Any?, content: Any?, composer: ti1, changed: Int) {
        composer.startProviders(textStyle, style)
        Composer.invokeBody(content, composer, (changed shr 3) and 0xe)
        composer.endProviders()
    }
}
