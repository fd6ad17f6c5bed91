// Holder of short-named library helpers: c(statement, name) is Room's getColumnIndex (the column's
// index in a prepared statement, or -1).
package unnamed

object v12 {
    /** PointerId equality (added by kui). */
    @JvmStatic
    fun g(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun c(statement: DbStatement, name: String): Int = QueryUtils.getColumnIndex(statement, name)

    /** Compose animation's updateTransition(state, label) (added by ch): the transition over the state. */
    @JvmStatic
    fun F(state: zz2, label: String, composer: ti1, changed: Int): zz2.Transition = zz2.Transition(state, label)

    /**
     * Compose animation's Transition.animateValue (added by ch): the stand-in does not animate, so the
     * value is the target's at once and the transition settles on its target.
     */
    @JvmStatic
    fun e(
        transition: zz2.Transition, initial: Float, target: Float, spec: Any?, converter: Any?,
        composer: ti1, changed: Int,
    ): MutableValue {
        transition.settle()
        return MutableValue(target)
    }
}
