// Stand-ins for pieces of Compose animation that UpdatableAnimationState (OffsetAnimator) uses:
// AnimationVector1D (AnimatedFloat) and the beforeFrame callback (AnimationTarget).
package unnamed

class AnimatedFloat(@JvmField val value: Float)

/** Gets, before each frame, how much the animated value moved. */
fun interface AnimationTarget {
    fun onFrame(valueDelta: Float)
}
