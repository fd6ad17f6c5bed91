// Stand-in for Compose UI geometry's Offset (imported by that name): an x, y position in pixels.
// (PackedOffset is the same value as a packed long, for the code that passes it raw.)
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    operator fun plus(other: Offset): Offset = Offset(x + other.x, y + other.y)

    operator fun minus(other: Offset): Offset = Offset(x - other.x, y - other.y)

    companion object {
        @JvmField
        val Zero = Offset(0f, 0f)
    }
}
