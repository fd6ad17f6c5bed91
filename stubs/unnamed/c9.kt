// The frame block of AnchoredDraggableState.animateTo under its scrambled name (kind 1): each animation
// frame drags the scope to the frame's value with its velocity and keeps the value in the FloatRef.
package unnamed

class c9(
    @JvmField val scope: z9?,
    @JvmField val current: ys3,
    @JvmField val kind: Byte
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope?.dragTo(value, velocity)
        current.j = value
    }
}
