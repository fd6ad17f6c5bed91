// Holder of Compose pieces under a scrambled name: o = Compose foundation's Modifier.clickable with an
// interaction source and indication; l = the licenses dialog's title content (the "licenses" string).
package unnamed

import dev.d9d.bones.R

object va3 {
    /** The int is the defaults mask: 2 interaction source, 8 role, 16 click label absent. */
    @JvmStatic
    fun o(
        modifier: UiModifier, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?,
        onClick: ih1, defaults: Int,
    ): Modifier {
        val withIndication = ModifierElement.chain(modifier, "indication", interactionSource, indication)
        return ClickModifiers.clickable(withIndication, enabled, null, if ((defaults and 8) != 0) null else role, onClick, 0)
    }

    @JvmField
    val l: kotlin.jvm.functions.Function2<Any?, Any?, Any?> = object : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val c = composer as Composer
            if (c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
                c.emit(StringResources.stringResource(R.string.licenses, c))
            } else {
                c.skipToGroupEnd()
            }
            return Unit
        }
    }
}
