// AndroidX concurrent's CallbackToFutureAdapter.Completer under a scrambled name: a = its tag, b = the
// future it completes, c = the future told when that future is cancelled.
package unnamed

class k40 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: n40? = null

    @JvmField
    var c: uu3? = null

    /**
     * Unlike AndroidX, completing here leaves a, b and c uncleared.
     */
    fun set(value: Any?): Boolean = b?.k?.set(value) ?: false

    fun setException(throwable: Throwable): Boolean = b?.k?.setException(throwable) ?: false

    fun setCancelled(): Boolean = b?.k?.cancel(true) ?: false
}
