// Stand-in for a Compose state object that owns an Animatable<Float> (animatable), as the
// swipe-driven scale of a sheet does.
package unnamed

class AnimatedValueHolder(@JvmField val animatable: FloatAnimator)
