// Holders handing on to kotlin.collections.emptyMap (x31.j), emptySet (b41.j) and emptyList (w31.j),
// under their scrambled names.
package unnamed

object x31 {
    @JvmField
    val j: Map<Nothing, Nothing> = emptyMap()
}

object b41 {
    @JvmField
    val j: Set<Nothing> = emptySet()
}

object w31 {
    @JvmField
    val j: List<Nothing> = emptyList()
}
