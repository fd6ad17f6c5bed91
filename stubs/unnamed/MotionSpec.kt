// Stand-in for Compose animation's AnimationSpec<Float>: how an animation runs. The plain
// composition draws no frames, so a spec only says how long the animation lasts.
package unnamed

open class MotionSpec(@JvmField val durationMillis: Int = 300)
