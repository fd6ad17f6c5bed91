// The Kotlin stdlib's UNINITIALIZED_VALUE marker of its Lazy implementations, under a scrambled holder.
package unnamed

object qw2 {
    @JvmField
    val N: Any = Any()
}
