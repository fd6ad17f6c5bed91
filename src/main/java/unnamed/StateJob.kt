/*
 * Sets the shown flag of the given display state: kind 0 sets it true, any other kind false, and a
 * null state does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Launched by ActionTask opcode 11: kind 0 shows the display state. */
class StateJob(
    private val state: DisplayState?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> state?.shown = true
            else -> state?.shown = false
        }
    }
}
