// la3 is kotlin.Pair under its scrambled name: the same class as MediaIdPair (the code's stand-in
// for kotlin.Pair), its components named j and k.
package unnamed

typealias la3 = MediaIdPair

/** la3's first component under its scrambled name. */
val MediaIdPair.j: Any? get() = first

/** la3's second component under its scrambled name. */
val MediaIdPair.k: Any? get() = second
