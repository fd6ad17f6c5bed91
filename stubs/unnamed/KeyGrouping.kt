// Stand-in for the Grouping that kotlin.collections' groupingBy builds over a list of keys, each
// element its own key (as in keys.groupingBy { it }); the stdlib's eachCount counts it.
package unnamed

class KeyGrouping(
    private val keys: Iterable<Any?>,
    @JvmField val kind: Byte,
) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = keys.iterator()

    override fun keyOf(element: Any?): Any? = element
}
