// Compose runtime's Updater.set under a scrambled holder name: writes a property of the current node.
package unnamed

object o12 {
    @JvmStatic
    fun A(setter: SetterKey, composer: ti1, value: Any?) = composer.setNodeValue(setter, value)
}
