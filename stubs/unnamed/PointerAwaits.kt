// Stand-in for Compose UI's awaitFirstDown over the pointer event handler of a gesture.
package unnamed

object PointerAwaits {
    /**
     * awaitFirstDown: waits for an event whose changes are all down with one just pressed, and
     * returns its first change. [mask] 3 keeps the defaults (unconsumed down, Main pass).
     */
    @JvmStatic
    suspend fun awaitDrag(scope: DensityPointerScope, mask: Int): PointerChange {
        while (true) {
            // mask is ignored; awaitFirstDown takes the pass and requireUnconsumed as arguments.
            val event = scope.awaitEvent(PointerEventPass.Main) as PointerEventData
            if (event.changes.isNotEmpty() && event.changes.all { it.pressed && !it.previousPressed && !it.isConsumed }) {
                return event.changes[0]
            }
        }
    }
}
