// Stand-in for Compose animation's default easing (FastOutSlowInEasing, a CubicBezierEasing).
package unnamed

object Interpolation {
    @JvmField
    val DEFAULT = CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)
}
