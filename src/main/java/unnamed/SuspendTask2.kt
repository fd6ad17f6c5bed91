/*
 * Holds nine separate suspend bodies in one coroutine class and picks one by caseId; state, owner
 * and callback are untyped slots that each case casts to its own types. invoke calls create with
 * the completion and argument, then runs invokeSuspend on the new instance. started marks that a
 * case has already made its suspending call, so a resume only checks the result and runs the
 * remaining steps. Every body returns COROUTINE_SUSPENDED when its call suspends, otherwise Unit
 * or the call's own result.
 */
package unnamed

import android.content.Context
import androidx.glance.session.SessionWorker
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendTask2 : CoroutineLambda, BinaryAction {
    /**
     * Set just before each case's suspending call; when true, invokeSuspend treats the call as a
     * resume.
     */
    var started: Boolean = false

    // Selects which of the merged coroutine bodies this instance runs.
    val caseId: Byte

    /**
     * Mutable because create fills it for some cases and case 7 replaces it with its
     * AtomicReference during the run.
     */
    var state: Any? = null

    val owner: Any?

    val callback: Any?

    constructor(state: Any?, owner: Any?, callback: Any?, completion: Completion?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.state = state
        this.owner = owner
        this.callback = callback
    }

    /**
     * Leaves state null until create assigns the invoke argument.
     */
    constructor(owner: Any?, callback: Any?, completion: Completion?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.owner = owner
        this.callback = callback
    }

    /**
     * Fixes caseId to 7 and stores the action in callback and the logger in owner, the reverse of
     * the parameter order.
     */
    constructor(action: BinaryAction, logger: Logger, completion: Completion?) : super(2, completion) {
        caseId = 7
        callback = action
        owner = logger
    }

    /**
     * p2 is the completion; p1 becomes state for the cases that take an argument.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = Unit
        return (create(p2 as Completion, p1) as SuspendTask2).invokeSuspend(done)
    }

    override fun create(completion: Completion?, value: Any?): Completion {
        val caseId = this.caseId
        val callback = this.callback
        val owner = this.owner
        // Cases 0, 1, 3, 4 and 7 put the invoke value into state; 2, 5 and 6 keep this instance's
        // state and ignore the value; any other caseId is rebuilt as 8 and runs the default
        // branch.
        when (caseId.toInt()) {
            0 -> {
                val task = SuspendTask2(owner, callback, completion, 0)
                task.state = value
                return task
            }
            1 -> {
                val task = SuspendTask2(owner, callback, completion, 1)
                task.state = value
                return task
            }
            2 -> return SuspendTask2(state, owner, callback, completion, 2)
            3 -> {
                val task = SuspendTask2(owner, callback, completion, 3)
                task.state = value
                return task
            }
            4 -> {
                val task = SuspendTask2(owner, callback, completion, 4)
                task.state = value
                return task
            }
            5 -> return SuspendTask2(state, owner, callback, completion, 5)
            6 -> return SuspendTask2(state, owner, callback, completion, 6)
            7 -> {
                // Casts callback and owner back, so for case 7 they must be a BinaryAction and a
                // Logger.
                val task = SuspendTask2(callback as BinaryAction, owner as Logger, completion)
                task.state = value
                return task
            }
            else -> return SuspendTask2(state, owner, callback, completion, 8)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        var done: Any? = Unit
        val callback = this.callback
        val suspended: Any = COROUTINE_SUSPENDED
        val owner = this.owner
        when (caseId.toInt()) {
            // Sets the holder's receiver before calling the action with the holder's delegate, so
            // the action already sees the new receiver.
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    val receiver = state as ReceiverScope
                    val holder = owner as ScopeHolder
                    holder.receiver = receiver
                    val action = callback as BinaryAction
                    val delegate = holder.delegate
                    this.started = true
                    if (action.invoke(delegate, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Does nothing when the callback's value is null; otherwise snaps the animator to 0
            // and then launches an AnimatorTask in the scope.
            1 -> {
                val animator = owner as FloatAnimator
                val scope = state as LaunchScope
                val started = this.started
                if (started) {
                    if (!started) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    if ((callback as MutableValue).getValue() == null) {
                        return done
                    }
                    val zero = 0.0f
                    // Stored back into state so a resumed run reads the same scope.
                    state = scope
                    this.started = true
                    if (animator.snapTo(this, zero) === suspended) {
                        return suspended
                    }
                }
                // Reached on both the direct and the resumed path, so the launch always follows a
                // finished snap.
                Helpers.launch(scope, null, null, AnimatorTask(animator, null, 1), 3)
                return done
            }
            // Skips when pending is null or the callback flag is true; otherwise waits 700 ms,
            // then clears pending and both gesture slots.
            2 -> {
                val pending = owner as MutableValue
                val started = this.started
                if (started) {
                    if (!started) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    if (pending.getValue() == null || (callback as MutableValue).getValue() as Boolean) {
                        return done
                    }
                    this.started = true
                    if (Delays.delay(700L, this) === suspended) {
                        return suspended
                    }
                }
                // The flag is checked only before the delay, so once the wait has started a later
                // change of the flag does not stop the clearing.
                pending.setValue(null)
                val gesture = state as GestureState
                gesture.primary = null
                gesture.secondary = null
                return done
            }
            // Collects a snapshot flow read from the source into a ValueCollector bound to the
            // animator and scope; it returns only when collection ends or suspends.
            3 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    val scope = state as LaunchScope
                    val source = owner as StateSource
                    val flow = Flows.snapshotFlow(StateReader(source, 1))
                    val collector = ValueCollector(callback as FloatAnimator, scope, 7)
                    this.started = true
                    if (flow.collect(collector, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Runs a ScopedTask built from the worker's application context and two blocks; its
            // result, or the resumed result, is returned as is.
            4 -> {
                val worker: SessionWorker = owner as SessionWorker
                val started = this.started
                val outcome: Any?
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailure(result)
                        outcome = result
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    val scope = state as WorkerScope
                    val context: Context = worker.appContext
                    val sessionBlock = SessionBlock(scope, worker, null, 2)
                    val workBlock = WorkBlock(scope, worker, callback as WorkParams, null, 5)
                    this.started = true
                    outcome = Scopes.runScoped(ScopedTask(context, workBlock, sessionBlock, null), this)
                }
                return outcome
            }
            // Animates the animator in state to 1.0 with the spec, then calls the callback.
            5 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    val animator = state as FloatAnimator
                    val one = 1.0f
                    val spec = owner as MotionSpec
                    this.started = true
                    if (FloatAnimator.animateToDefault(animator, one, spec, this, 12) === suspended) {
                        return suspended
                    }
                }
                (callback as NullaryAction).invoke()
                return done
            }
            // Builds a fresh TransformTask from the base's target, handler and options with this
            // as its completion, gives it the pointer scope and the event position, and runs it
            // directly.
            6 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    val base = state as TransformTask
                    val pointerScope = owner as PointerScope
                    val position = (callback as PointerEvent).position
                    this.started = true
                    val task = TransformTask(base.target, base.handler, base.options, this)
                    task.pointerScope = pointerScope
                    task.position = position
                    if (task.invokeSuspend(done) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Runs a CaptureTask with an empty AtomicReference, then cancels whatever job the task
            // left in it and returns the task's result.
            7 -> {
                val started = this.started
                val jobRef: AtomicReference<Any?>
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    jobRef = state as AtomicReference<Any?>
                    ResultUtils.throwIfFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwIfFailure(result)
                    val scope = state as LaunchScope
                    jobRef = AtomicReference<Any?>(null)
                    val task = CaptureTask(callback as BinaryAction, owner as Logger, scope, jobRef, null, 8)
                    // Stored in state so a resumed run finds the same reference the task wrote to.
                    state = jobRef
                    this.started = true
                    outcome = Scopes.runScoped(task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val job = jobRef.get() as JobHandle?
                if (job != null) {
                    job.cancel(null)
                }
                return outcome
            }
            else -> {
                // The default branch keeps the handlers that accept the request, asks each for a
                // flow over request.data, merges those flows and collects them into a
                // ValueCollector bound to the callback and request; for example, with three
                // handlers of which two accept, two flows are merged.
                val request = owner as Request
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultUtils.throwIfFailure(result)
                    val registry = state as HandlerRegistry
                    val handlers = registry.handlers
                    val matching = ArrayList<Any?>()
                    val size = handlers.size
                    var i = 0
                    // The size is read once, so the loop covers the handlers present when it
                    // starts.
                    while (i < size) {
                        val handler = handlers[i]
                        i++
                        if ((handler as RequestHandler).accepts(request)) {
                            matching.add(handler)
                        }
                    }
                    val flows = ArrayList<DataFlow>(CollectionUtils.sizeOrDefault(matching, 10))
                    val matchCount = matching.size
                    var j = 0
                    while (j < matchCount) {
                        val handler = matching[j]
                        j++
                        flows.add((handler as RequestHandler).handle(request.data))
                    }
                    val flowArray = ListUtils.toList(flows).toTypedArray()
                    val flow = FlowOps.adapt(FlowSource(flowArray, 5))
                    val collector = ValueCollector(callback as ResultSink, request, 10)
                    this.started = true
                    if (flow.collect(collector, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
        }
    }
}
