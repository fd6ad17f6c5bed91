/*
 * Contracts for running a StepAction through a StepFlow at a StepPriority, plus the Step model
 * whose listener receives a key and a value. StepAction is itself a suspend function that forwards
 * to its block, so it can be passed wherever a suspend () -> Unit is expected.
 */
package unnamed

/** Where SequencedStepRunner runs its action: check() tells whether it may run at once. */
interface StepFlow {
    fun check(): Boolean

    suspend fun perform(priority: StepPriority, action: StepAction): Any?
}

/** Gives the step in progress. */
fun interface StepState {
    fun currentStep(): Step
}

/** One step: awaitable, with the key and value its listener is told of. */
interface Step {
    val key: Any?

    val value: Any?

    val listener: StepListener

    suspend fun await()
}

fun interface StepListener {
    fun onStep(key: Any?, value: Any?)
}

enum class StepPriority { IMMEDIATE }

/** The action SequencedStepRunner performs: runs its block. */
class StepAction(
    @JvmField val mode: Byte,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val block: suspend () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        block()
    }
}
