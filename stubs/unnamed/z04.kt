// Compose foundation's ScrollState under a scrambled name: the scroll position, a state the composition reads.
package unnamed

class z04(initial: Int) {
    private val position = MutableValue(initial)

    var value: Int
        get() = position.value as Int
        set(v) {
            // In this stub, anyone may set the position and it is not clamped. ScrollState's
            // setter is private, and its scrolling keeps the value within 0..maxValue.
            position.value = v
        }
}
