// Compose UI's TextRange helpers under their scrambled holder name: a range packs start in the high and
// end in the low 32 bits; f = min, e = max of the two.
package unnamed

object nq4 {
    @JvmStatic
    fun f(range: Long): Int = Math.min((range shr 32).toInt(), (range and 0xffffffffL).toInt())

    @JvmStatic
    fun e(range: Long): Int = Math.max((range shr 32).toInt(), (range and 0xffffffffL).toInt())
}
