// Compose UI's Color.Companion under its scrambled holder name: b = Color.Black as a packed colour value
// (sRGB, alpha 1, in the high 32 bits).
package unnamed

object y90 {
    @JvmField
    val b: Long = 0xFF000000L shl 32
}
