// Material3's LocalTypography under a scrambled holder name: the default typography unless provided.
package unnamed

object ny4 {
    @JvmField
    val a = CompositionLocal(ly4())
}
