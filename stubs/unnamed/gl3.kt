// Compose UI's PointerEvent under a scrambled name: the changes (a) and the event type (d, bit flags
// such as 0x2 release and 0x40 exit).
package unnamed

open class gl3(@JvmField val a: List<Any?>, @JvmField val d: Int) {
    /** The event type (c; added by kui): 1 press, 2 release, 3 move. */
    @JvmField
    var c: Int = 0
}
