// Stand-in for Compose animation's Animatable<Float, AnimationVector1D>: a float value animated
// towards a target. No frames are drawn, so animateTo ends at the target at once.
package unnamed

class FloatAnimator(initialValue: Float) {
    var value: Float = initialValue
        private set
    var targetValue: Float = initialValue
        private set
    var isRunning: Boolean = false
        private set

    suspend fun animateTo(target: Float, spec: MotionSpec) {
        targetValue = target
        isRunning = true
        try {
            value = target
        } finally {
            isRunning = false
        }
    }

    suspend fun snapTo(target: Float) {
        targetValue = target
        value = target
    }

    /** snapTo called with the caller's continuation (Java-style); ends at once and returns Unit. */
    fun update(continuation: Any?, target: Float): Any? {
        targetValue = target
        value = target
        return Unit
    }
}
