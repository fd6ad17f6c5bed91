// Compose UI's PointerInputScope under a scrambled name: a = awaitPointerEventScope(block).
package unnamed

interface rl3 {
    suspend fun a(block: suspend bk4.() -> Any?): Any?
}
