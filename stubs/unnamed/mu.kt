// Compose UI's materializeModifier under a scrambled holder name: the stand-in ModifierMaterializer.
package unnamed

object mu {
    @JvmStatic
    fun P(composer: ti1, modifier: UiModifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
}
