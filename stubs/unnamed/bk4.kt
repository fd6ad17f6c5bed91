// Compose UI's AwaitPointerEventScope under a scrambled name: a = awaitPointerEvent(pass).
package unnamed

interface bk4 {
    suspend fun a(pass: hl3): gl3

    /** The pointer input node the scope belongs to (n; added by kui): its bounds are n.G. */
    val n: PointerInputScope

    /** The view configuration (e; added by kui). */
    fun e(): v35 = ViewConfiguration()
}
