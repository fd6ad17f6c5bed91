// The effect a transition runs while it has work (kind 8): launches, in the composition's scope,
// the frame loop that moves the transition on each frame (ValueUpdater) until it settles.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EffectAction(
    private val scope: CoroutineScope,
    private val transition: TransitionState,
    @JvmField val kind: Byte,
) : AudioSupportCheck {
    override fun apply(value: Any?): Any? {
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val clock = BonesResources.frameClock(coroutineContext)
            val durationScale = coroutineContext[AnimationScaleKey]?.scale() ?: 1f
            val onFrame = ValueUpdater(transition, durationScale)
            while (isActive) {
                clock.runStep { frameTime -> onFrame.invoke(frameTime) }
                if (transition.currentValue.value == transition.currentState && !transition.isRunning) break
            }
        }
        return Runnable { job.cancel() }
    }
}
