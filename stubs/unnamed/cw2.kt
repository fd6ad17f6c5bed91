// Compose UI's Modifier.Node under scrambled names, as a walk for focus targets reads it: cw2 is the
// node (j the node it belongs to, itself unless delegated; l its kind bits; m the kind bits of the
// nodes below it; o the next node of the chain; w whether it is attached; layoutChildren stands in
// for the head nodes of its child layout nodes), jt0 a DelegatingNode (y its first delegate), qd1 a
// FocusTargetNode (kind bit 0x400; W0 = requestFocus), qh4 the stylus handwriting node (A whether
// it is focused, z its callback for a handwriting drag past the slop).
package unnamed

open class cw2 {
    @JvmField
    var j: cw2 = this

    @JvmField
    var l: Int = 0

    @JvmField
    var m: Int = 0

    @JvmField
    var o: cw2? = null

    @JvmField
    var w: Boolean = false

    @JvmField
    val layoutChildren: MutableList<cw2> = ArrayList()
}

open class jt0 : cw2() {
    @JvmField
    var y: cw2? = null
}

open class qd1 : cw2() {
    init {
        l = 0x400
        m = 0x400
    }

    @JvmField
    var focused: Boolean = false

    companion object {
        /** requestFocus: this target takes the focus. */
        @JvmStatic
        fun W0(node: qd1): Boolean {
            // Here W0 always grants the focus, while Compose's requestFocus goes through the focus
            // owner and can return false.
            node.focused = true
            return true
        }
    }
}

open class qh4(@JvmField val z: Callback) : jt0() {
    @JvmField
    var A: Boolean = false

    /** A callback as the decompiled code invokes it (a = invoke). */
    fun interface Callback {
        fun a()
    }
}
