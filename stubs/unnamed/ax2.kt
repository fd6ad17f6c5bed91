// Material3's MotionSchemeKeyTokens under a scrambled name, with the springs of the standard scheme.
package unnamed

enum class ax2(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) {
    DefaultSpatial(0.9f, 700f),
    FastSpatial(0.9f, 1400f),
    SlowSpatial(0.9f, 300f),
    DefaultEffects(1.0f, 1600f),
    FastEffects(1.0f, 3800f),
    SlowEffects(1.0f, 800f),
}
