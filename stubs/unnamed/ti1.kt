// Compose runtime's Composer under its scrambled name ti1: the stand-in Composer, with the short member
// names the code calls handing on to its full ones.
package unnamed

typealias ti1 = Composer

fun ti1.Z(key: Int): ti1 = startRestartGroup(key)
fun ti1.s(): ComposerScope? = endRestartGroup()
fun ti1.X(key: Int) = startReplaceGroup(key)
fun ti1.p(isNode: Boolean) = end(isNode)
fun ti1.R() = skipToGroupEnd()
fun ti1.O(changedBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(changedBit, parametersChanged)
fun ti1.f(value: Any?): Boolean = changed(value)
fun ti1.e(value: Long): Boolean = changed(value)
fun ti1.c(value: Float): Boolean = changed(value)
fun ti1.g(value: Boolean): Boolean = changed(value)
fun ti1.h(value: Any?): Boolean = changedInstance(value)
fun ti1.j(key: Any?): Any? = consume(key)
fun ti1.L(): Any? = rememberedValue()
fun ti1.h0(value: Any?) = updateRememberedValue(value)
fun ti1.l(): CompositionLocalMap = currentCompositionLocalMap()
fun ti1.b0() = startReusableNode()
fun ti1.k(factory: Any?) = createNode(factory)
fun ti1.k0() = useNode()
val ti1.S: Boolean get() = inserting

/** The restart block of a ScopeUpdateScope (ComposerScope), as the code names it. */
var ComposerScope.d: Any?
    get() = block
    set(value) {
        updateScope(value)
    }
