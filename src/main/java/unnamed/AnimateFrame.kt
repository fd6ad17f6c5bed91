/*
 * Carries animateTo's progress across suspension: the outcome of the resumed step, the resume
 * label and the holder.
 */
package unnamed

/** The state of one AnimatedLayout.animateTo call across its suspension (the holder it returns). */
class AnimateFrame(
    @JvmField val node: AnimatedLayout,
    completion: ContinuationFrame?,
) : ContinuationFrame(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    lateinit var holder: FloatHolder

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val exception = result.exceptionOrNull()
        // A failure is stored wrapped by ResultUtils.failure; a success is stored as its plain
        // value.
        this.result = if (exception != null) ResultUtils.failure(exception) else result.getOrNull()
        label = label or Int.MIN_VALUE
        return node.animateTo(0f, this)
    }
}
