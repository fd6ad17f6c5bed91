// Compose UI's LocalInspectionMode under a scrambled holder name: false unless provided.
package unnamed

object sv1 {
    @JvmField
    val a = CompositionLocal(false)
}
