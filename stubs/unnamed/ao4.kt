// Compose UI's pointer input modifier node under a scrambled name: the target that gesture helpers report to.
package unnamed

open class ao4 {
    /** The last result a gesture helper handed to this target. */
    @JvmField
    var result: Any? = null
}
