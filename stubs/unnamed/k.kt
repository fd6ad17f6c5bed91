// Composable bodies of the licenses dialog under a scrambled name, picked by kind: 7 = the confirm button
// (a clickable whose click runs the dismiss action), 8 = the restart block of ComposeHelpers.LicensesDialog.
package unnamed

class k(
    private val action: ih1,
    private val changed: Int,
    private val kind: Byte,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    constructor(action: ih1, kind: Byte) : this(action, 0, kind)

    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as Composer
        when (kind.toInt()) {
            8 -> ComposeHelpers.LicensesDialog(action, c, Composer.updateChangedFlags(changed or 1))
            else -> {
                val f = flags as Int
                if (c.shouldExecute(f and 1, (f and 3) != 2)) {
                    c.emit(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, action, 0))
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
