// Compose UI's LocalContext under a scrambled holder name: when not provided, the context of the view
// hosting the composition.
package unnamed

object dc {
    @JvmField
    val b: CompositionLocal = object : CompositionLocal(null) {
        override fun defaultValue(composer: Composer): Any? =
            composer.context() ?: throw IllegalStateException("CompositionLocal LocalContext not present")
    }
}
