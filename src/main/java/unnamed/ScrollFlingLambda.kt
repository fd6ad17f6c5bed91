/*
 * Builds a coroutine body that eases the offset read from behavior through Interpolation.DEFAULT
 * and passes the eased value to the update call on helper's animatable. create copies the holder
 * and state into a new instance, keeping a variant of 0 and turning any other value into 1.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspending block that hands the eased offset of [behavior] to the animated value held by [helper].
 * Two call sites share this class and are told apart by [variant].
 */
class ScrollFlingLambda(
    @JvmField val helper: AnimatedValueHolder,
    @JvmField val behavior: OffsetState,
    completion: ContinuationHandle?,
    @JvmField val variant: Byte,
) : CoroutineLambda(2, completion), Invokable2 {

    @JvmField
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        val continuation = p2 as ContinuationHandle
        return (create(continuation, scope) as ScrollFlingLambda).invokeSuspend(Unit)
    }

    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        return when (variant.toInt()) {
            0 -> ScrollFlingLambda(helper, behavior, continuation, 0)
            else -> ScrollFlingLambda(helper, behavior, continuation, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val animatable = helper.animatable
            val eased = Interpolation.DEFAULT.transform(behavior.offset)
            // Set before update so that a resumption takes the other branch and only checks the
            // result. The block then completes with Unit, or with the suspended marker if update
            // suspends.
            started = true
            if (animatable.update(this, eased) === suspended) {
                outcome = suspended
            }
        }
        return outcome
    }
}
