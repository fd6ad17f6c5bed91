// Compose UI's PointerEvent under a scrambled name: the changes (a) and the event type (d, bit flags
// such as 0x2 release and 0x40 exit).
package unnamed

open class gl3(@JvmField val a: List<Any?>, @JvmField val d: Int)
