// la3 is kotlin.Pair under its scrambled name: the same class as MediaIdPair (the code's stand-in
// for kotlin.Pair), with any component types, its components named j and k.
package unnamed

typealias la3 = MediaIdPair<out Any?, out Any?>

/** la3(first, second): a pair of any two values. */
fun la3(first: Any?, second: Any?): la3 = MediaIdPair<Any?, Any?>(first, second)

/** la3's first component under its scrambled name. */
val MediaIdPair<*, *>.j: Any? get() = first

/** la3's second component under its scrambled name. */
val MediaIdPair<*, *>.k: Any? get() = second
