/*
 * Runs block as an IMMEDIATE StepAction through the given flow. It waits on the current step first
 * and reports the current step to its listener afterward, each only while flow.check() is false.
 */
package unnamed

class SequencedStepRunner(
    val mode: Byte,
    val block: suspend () -> Unit,
    val stepState: StepState
) : suspend (StepFlow) -> Any? {

    override suspend fun invoke(flow: StepFlow): Any? {
        if (!flow.check()) {
            stepState.currentStep().await()
        }
        val result = flow.perform(StepPriority.IMMEDIATE, StepAction(mode, null, block))
        if (!flow.check()) {
            val step = stepState.currentStep()
            step.listener.onStep(step.key, step.value)
        }
        return result
    }
}
