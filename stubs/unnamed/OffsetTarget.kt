// Stand-in for a Compose gesture state that holds a draggable offset (its state slot) and
// applyOffset, which moves that slot to a given offset.
package unnamed

import androidx.compose.ui.geometry.Offset

class OffsetTarget(@JvmField val state: OffsetSlot = OffsetSlot())

/** A mutable offset that the compositions observe. */
class OffsetSlot {
    var offset: Offset = Offset.Zero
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

fun applyOffset(state: OffsetSlot, offset: Offset) {
    state.offset = offset
}
