// The Kotlin stdlib's NoWhenBranchMatchedException thrower under a scrambled holder name.
package unnamed

object f {
    @JvmStatic
    fun c(): Nothing = throw NoWhenBranchMatchedException()
}
