// Stand-in for Compose's MutableLongState: a long-valued state that counts runs; reads are observed.
package unnamed

class CounterState(initial: Long = 0L) {
    private var value: Long = initial

    fun get(): Long {
        Composer.recordRead(this)
        return value
    }

    fun set(newValue: Long) {
        if (value == newValue) return
        value = newValue
        Composer.stateChanged(this)
    }
}
