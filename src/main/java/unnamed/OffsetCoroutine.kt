/*
 * Callable suspend function that ignores its scope and applies the fixed (x, y) offset to the
 * target's state through applyOffset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class OffsetCoroutine(
    private val target: OffsetTarget,
    private val x: Float,
    private val y: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        applyOffset(target.state, Offset(x, y))
    }
}
