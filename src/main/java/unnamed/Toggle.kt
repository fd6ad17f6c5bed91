/*
 * A coroutine body that toggles an Expandable's state in place.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Launched by TaskRunner kind 20: kind 11 flips the sheet between collapsed and expanded. */
class Toggle(
    private val target: Expandable?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null target or a null state ends the call quietly; otherwise any value but Expanded
        // becomes Expanded.
        val state = target?.state ?: return
        state.currentValue = if (state.currentValue == ExpandState.Expanded) ExpandState.Collapsed else ExpandState.Expanded
    }
}
