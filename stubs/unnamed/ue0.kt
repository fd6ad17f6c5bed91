// Compose runtime's Composer.Empty under its scrambled holder name: the marker rememberedValue gives
// when nothing is remembered yet.
package unnamed

object ue0 {
    @JvmField
    val a: Any = EmptyComposerKey.EMPTY
}
