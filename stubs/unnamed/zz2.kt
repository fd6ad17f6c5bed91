// Compose animation's MutableTransitionState under a scrambled name: the current and the target state,
// both states the composition reads. Its Transition (made by updateTransition, v12.F) reads them; the
// stand-in does not animate, so a pass that reads the transition settles it on the target.
package unnamed

class zz2(initial: Any?) {
    @JvmField
    val currentState = MutableValue(initial)

    @JvmField
    val targetState = MutableValue(initial)

    /** Compose animation's Transition over this state: d = its target state, c() = the current state. */
    class Transition(@JvmField val state: zz2, @JvmField val label: String) {
        @JvmField
        val d: MutableValue = state.targetState

        fun c(): Any? = state.currentState.value

        /** The segment (current to target) being shown. */
        fun f(): Pair<Any?, Any?> = Pair(c(), d.value)

        /** Ends the segment: the current state becomes the target. */
        fun settle() {
            if (state.currentState.value != d.value) {
                state.currentState.value = d.value
            }
        }
    }
}
