// Compose UI's Modifier.Companion (the empty modifier) under a scrambled holder name.
package unnamed

object aw2 {
    @JvmField
    val j: ModifierCompanion = ModifierCompanion.INSTANCE
}
