// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl / ContinuationImpl (internal to
// the stdlib, and naming their members differently from the code's suspend-lambda bases vj4,
// SuspendLambda and RestrictedCoroutineLambda): one frame of a suspend function's state machine.
// resumeWith hands the result to the frame's step through the context's ContinuationInterceptor
// (the dispatcher, as ContinuationImpl.intercepted() does), and when the step finishes without
// suspending, resumes the completion with its value or exception.
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class CoroutineFrame(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = completion!!.context

    /** invokeSuspend(result): runs the state machine from its label with the raw resume value. */
    protected abstract fun step(result: Any?): Any?

    private val body = object : Continuation<Any?> {
        override val context: CoroutineContext
            get() = this@CoroutineFrame.context

        override fun resumeWith(result: Result<Any?>) = run(result)
    }

    /**
     * BaseContinuationImpl.resumeWith runs the step on the calling thread and leaves dispatching
     * to callers of intercepted().
     */
    final override fun resumeWith(result: Result<Any?>) {
        val target = intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(body) ?: body).also { intercepted = it }
        target.resumeWith(result)
    }

    private fun run(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        val raw: Any? = if (exception != null) ResultUtils.failure(exception) else result.getOrNull()
        val outcome: Result<Any?> = try {
            val value = step(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (thrown: Throwable) {
            Result.failure(thrown)
        }
        val interceptedFrame = intercepted
        if (interceptedFrame != null && interceptedFrame !== body) {
            context[ContinuationInterceptor]?.releaseInterceptedContinuation(interceptedFrame)
        }
        intercepted = null
        // A nested call; BaseContinuationImpl loops up through completions that are frames
        // themselves, so long chains don't deepen the stack.
        completion!!.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
