// Holder of library functions under a scrambled name: b0/Z/R are CoroutineContext's plus, Element.minusKey and
// Element.get; U is Compose UI's Modifier.graphicsLayer(block).
package unnamed

import kotlin.coroutines.CoroutineContext

object cc {
    @JvmStatic
    fun b0(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

    @JvmStatic
    fun Z(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) kotlin.coroutines.EmptyCoroutineContext else element

    @JvmStatic
    fun <E : CoroutineContext.Element> R(element: E, key: CoroutineContext.Key<*>): E? =
        if (element.key == key) element else null

    /** The layer block (a function of the layer's properties) is kept on the element. */
    @JvmStatic
    fun U(modifier: UiModifier, block: kh1): Modifier = ModifierElement.chain(modifier, "graphicsLayer", block)
}
