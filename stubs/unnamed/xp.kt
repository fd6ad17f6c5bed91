// Compose foundation's Modifier.padding(PaddingValues) under a scrambled holder name.
package unnamed

object xp {
    @JvmStatic
    fun K(modifier: UiModifier, padding: ea3): Modifier = ModifierElement.chain(modifier, "padding", padding)
}
