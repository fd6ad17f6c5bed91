// The row content of Material3's DropdownMenuItem under a scrambled name: the leading icon, the text and
// the trailing icon, each shown with its colour from the item colours (enabled or disabled).
package unnamed

class e00(
    private val leadingIcon: yh1?,
    private val colors: os2,
    private val enabled: Boolean,
    private val trailingIcon: yh1?,
    private val text: yh1,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Here each part is invoked directly with its colour, while Material3 also wraps each one
        // in a Box that sizes or pads it.
        if (c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            if (leadingIcon != null) {
                c.startProviders(ContentColor.LOCAL, colors.leadingIconColor(enabled))
                Composer.invokeBody(leadingIcon, c, 0)
                c.endProviders()
            }
            c.startProviders(ContentColor.LOCAL, colors.textColor(enabled))
            Composer.invokeBody(text, c, 0)
            c.endProviders()
            if (trailingIcon != null) {
                c.startProviders(ContentColor.LOCAL, colors.trailingIconColor(enabled))
                Composer.invokeBody(trailingIcon, c, 0)
                c.endProviders()
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
