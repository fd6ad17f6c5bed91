// Short-named helpers of Compose UI and foundation: t53 = Offset (d = getDistance, e = minus, on
// packed offsets), ru1.b = throwIllegalStateException, hy0.h = pointerSlop, h44.a = isPrecisePointer,
// km4.a = awaitFirstDown.
package unnamed

object t53 {
    @JvmStatic
    fun d(offset: Long): Float = PackedOffset.distance(offset)

    @JvmStatic
    fun e(a: Long, b: Long): Long = PackedOffset.minus(a, b)
}

object ru1 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

object hy0 {
    /** The touch slop for a pointer type; a mouse (type 2) moves an eighth of it. */
    @JvmStatic
    fun h(viewConfiguration: v35, pointerType: Int): Float =
        if (pointerType == 2) viewConfiguration.e() * 0.125f else viewConfiguration.e()
}

object h44 {
    /** Whether every change of the event comes from a mouse (pointer type 2). */
    @JvmStatic
    fun a(event: gl3): Boolean = event.a.all { (it as nl3).i == 2 }
}

object km4 {
    /** awaitFirstDown: the first change of an event whose changes all just went down. */
    @JvmStatic
    suspend fun a(scope: bk4, requireUnconsumed: Boolean, pass: hl3): nl3 {
        while (true) {
            val event = scope.a(pass)
            if (event.a.all { val change = it as nl3; change.pressed && !change.previousPressed && (!requireUnconsumed || !change.isConsumed) }) {
                return event.a[0] as nl3
            }
        }
    }
}
