// Compose UI's setter of a node's composite key hash under a scrambled holder name: remembers the hash
// and writes it to the current node.
package unnamed

object s83 {
    @JvmStatic
    fun r(hash: Int, composer: ti1, value: Int, setter: SetterKey) {
        composer.updateRememberedValue(hash)
        val node = composer.node
        if (node is Node) {
            setter.apply(node, value)
        }
    }
}
