/*
 * Moves the value in the shared animatable's sizeState toward targetValue, either at once through
 * updateValue or by running SizeAnimations.animateSize. runFromSource chooses the interaction to
 * animate from by comparing the current value with 0f and with the source's reference value.
 * runFromState takes that interaction from a StateHolder and then stores animationSpec back into
 * it. Both methods return early when the value already equals the target.
 */
package unnamed

internal class AnimateSizeCoroutine(
    private val scope: ElevationAnimatable,
    private val targetValue: Float,
    private val animate: Boolean,
    private val animationSpec: UserInteraction,
) {
    suspend fun runFromSource(source: SizeSource) {
        scope.apply {
            if (sizeState.value.value.equals(targetValue)) return

            if (!animate) {
                updateValue(FloatEquality(targetValue))
            } else {
                val currentValue = sizeState.value.value

                // The third branch repeats the first check and is never taken.
                val previousSpec: UserInteraction? =
                    when {
                        currentValue.equals(0f) -> {
                            PressEvent(0L)
                        }

                        currentValue.equals(source.referenceValue) -> {
                            HoverEvent()
                        }

                        currentValue.equals(0f) -> {
                            FocusEvent()
                        }
                        else -> {
                            null
                        }
                    }

                SizeAnimations.animateSize(this, targetValue, previousSpec, animationSpec)
            }
        }
    }

    suspend fun runFromState(previousState: StateHolder<UserInteraction?>) {
        scope.apply {
            if (sizeState.value.value.equals(targetValue)) return

            if (!animate) {
                updateValue(FloatEquality(targetValue))
            } else {

                SizeAnimations.animateSize(this, targetValue, previousState.value, animationSpec)
            }
            // This is stored even when the value jumped without animating, so the next animated
            // call starts from this call's spec.
            previousState.value = animationSpec
        }
    }
}
