// The content of Material3's DropdownMenu surface under a scrambled name (kind 0): a column with the
// menu's modifier, scrolled by the scroll state, running the menu content in its scope.
package unnamed

import kotlin.jvm.functions.Function3

class ys2(
    private val modifier: UiModifier,
    private val scrollState: z04,
    private val content: Function3<Any?, Any?, Any?, Any?>,
    private val kind: Byte,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            c.emit(ModifierElement.chain(modifier, "verticalScroll", scrollState))
            // The content gets null as its scope in this stub, whereas Column hands its content a
            // ColumnScope.
            content.invoke(null, c, 6)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
