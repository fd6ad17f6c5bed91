package unnamed

/** A long-valued state (Compose's MutableLongState) that counts runs; reads are observed. */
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
