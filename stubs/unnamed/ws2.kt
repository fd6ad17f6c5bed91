// The restart block of ComposeHelpers.AnimatedDropDownMenu under a scrambled name: runs it again with the
// same arguments.
package unnamed

import kotlin.jvm.functions.Function3

class ws2(
    private val modifier: dw2,
    private val expandedState: zz2,
    private val transformOriginState: yz2,
    private val scrollState: z04,
    private val shape: c84,
    private val containerColor: Long,
    private val shadowElevation: Float,
    private val content: Function3<Any?, Any?, Any?, Any?>,
    private val changed: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ComposeHelpers.AnimatedDropDownMenu(
            modifier, expandedState, transformOriginState, scrollState, shape, containerColor, shadowElevation,
            content, composer as Composer, Composer.updateChangedFlags(changed or 1)
        )
        return Unit
    }
}
