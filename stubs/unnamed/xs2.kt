// The restart block of ComposeHelpers.SectionContent (the menu item) under a scrambled name: runs it again
// with the same arguments.
package unnamed

class xs2(
    private val text: yh1,
    private val onClick: ih1,
    private val modifier: dw2,
    private val leadingIcon: yh1,
    private val trailingIcon: yh1,
    private val enabled: Boolean,
    private val colors: os2,
    private val contentPadding: ea3,
    private val changed: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ComposeHelpers.SectionContent(
            text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding,
            composer as Composer, Composer.updateChangedFlags(changed or 1)
        )
        return Unit
    }
}
