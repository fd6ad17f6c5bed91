// Stand-in for Material3's TooltipState (BasicTooltipState) as its hover handling uses it: show()
// makes the tooltip visible and, as a non-persistent tooltip does, hides it again after 1.5 s unless
// dismissed first; reset() is dismiss().
package unnamed

import kotlinx.coroutines.delay

class HoverController {
    @JvmField
    val visible: MutableValue = MoreIcons.mutableStateOf(false)

    @Volatile
    private var showing = 0

    suspend fun show() {
        val token = ++showing
        visible.setValue(true)
        // Cancelled here it stays shown; Material3's show hides on cancellation.
        delay(1500L)
        if (showing == token) visible.setValue(false)
    }

    fun reset() {
        showing++
        visible.setValue(false)
    }
}
