// Compose UI's PointerInputChange under a scrambled name: whether the pointer is pressed now and was
// before, and whether the change was consumed.
package unnamed

open class nl3 {
    @JvmField
    var pressed: Boolean = false

    @JvmField
    var previousPressed: Boolean = false

    @JvmField
    var isConsumed: Boolean = false
}
