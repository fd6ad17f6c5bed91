// Holder of library functions under a scrambled name: b0/Z/R are CoroutineContext's plus, Element.get and
// Element.minusKey; U is Compose UI's Modifier.graphicsLayer(block).
package unnamed

import kotlin.coroutines.CoroutineContext

object cc {
    @JvmStatic
    fun b0(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

    @JvmStatic
    fun Z(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key == key) element else null

    @JvmStatic
    fun R(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        element.minusKey(key)

    /** The layer block (a function of the layer's properties) is kept on the element. */
    @JvmStatic
    fun U(modifier: UiModifier, block: kh1): Modifier = ModifierElement.chain(modifier, "graphicsLayer", block)
}
