// Stand-in for a Compose drag state's offset fraction (offset), observed by the compositions.
package unnamed

class OffsetState(initial: Float = 0f) {
    var offset: Float = initial
        get() {
            Composer.recordRead(this)
            return field
        }
        set(value) {
            if (field == value) return
            field = value
            Composer.stateChanged(this)
        }
}
