// Holder of short-named Compose foundation helpers (text selection gestures): g = awaitDown,
// A = mouseSelection, J = touchSelectionFirstPress, K = touchSelectionSubsequentPress. The touch
// paths hand what they saw to the target (ao4.result): the up change of a press, or the count of a
// repeated press.
package unnamed

object f12 {
    /** awaitDown: the next Main-pass event whose changes all went down (consumed or not). */
    @JvmStatic
    suspend fun g(scope: bk4): gl3 {
        while (true) {
            val event = scope.a(hl3.Main)
            if (event.a.all { val change = it as nl3; change.pressed && !change.previousPressed }) {
                return event
            }
        }
    }

    /**
     * mouseSelection: starts a selection at the down position with the click count and extends it
     * while the button stays down, consuming the moves; the observer hears when it is done.
     */
    @JvmStatic
    suspend fun A(scope: bk4, observer: bx2, counter: xg1, down: gl3) {
        val first = down.a[0] as nl3
        if (!observer.onStart(first.c, counter.k)) return
        first.a()
        try {
            var position = first.c
            while (true) {
                val change = scope.a(hl3.Main).a.firstOrNull { v12.g((it as nl3).a, first.a) } as nl3? ?: break
                if (!change.d) break
                if (change.c != position) {
                    position = change.c
                    if (observer.onDrag(position, counter.k)) change.a()
                }
            }
        } finally {
            observer.onDragDone()
        }
    }

    /** touchSelectionFirstPress: waits for the pointer to go up and hands the up change on. */
    @JvmStatic
    suspend fun J(scope: bk4, target: ao4, down: gl3) {
        val first = down.a[0] as nl3
        // Here J only waits for the pointer to go up, while Compose's first press waits for a long
        // press and then drags the selection with it.
        target.result = awaitUp(scope, first)
    }

    /** touchSelectionSubsequentPress: as the first press, handing on the count of presses. */
    @JvmStatic
    suspend fun K(scope: bk4, target: ao4, down: gl3, clicks: Int) {
        val first = down.a[0] as nl3
        if (awaitUp(scope, first) != null) {
            target.result = clicks
        }
    }

    /** The change that lifts [down]'s pointer, or null when another pointer took over. */
    private suspend fun awaitUp(scope: bk4, down: nl3): nl3? {
        while (true) {
            val change = scope.a(hl3.Main).a.firstOrNull { v12.g((it as nl3).a, down.a) } as nl3? ?: return null
            if (!change.d) return change
        }
    }
}
