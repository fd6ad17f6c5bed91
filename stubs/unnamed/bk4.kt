// Compose UI's AwaitPointerEventScope under a scrambled name: a = awaitPointerEvent(pass).
package unnamed

interface bk4 {
    suspend fun a(pass: hl3): gl3
}
