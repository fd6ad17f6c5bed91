// A composable text body under a scrambled name (kind 6): shows the given text.
package unnamed

class pl0(private val text: String, private val kind: Byte) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            c.emit(text)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
