// Compose UI's ComposeUiNode.Constructor under a scrambled holder name: Y makes a new layout node.
package unnamed

object b22 {
    @JvmField
    val Y: kotlin.jvm.functions.Function0<Any?> = object : kotlin.jvm.functions.Function0<Any?> {
        override fun invoke(): Any? = Node()
    }
}
