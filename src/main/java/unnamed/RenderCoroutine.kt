/*
 * Starts an anchored animation of owner from its current velocityState value, passing the input,
 * options, key and host through unchanged.
 */
package unnamed

class RenderCoroutine(
    private val owner: AnchoredDragTarget,
    private val scope: AnimationHost,
) {
    suspend fun run(input: RenderInput, options: RenderOptions, key: Any?) {
        AnchoredAnimations.animateTo(
            owner,
            owner.velocityState.floatValue,
            input,
            options,
            key,
            scope,
        )
    }
}
