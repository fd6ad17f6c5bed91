// DataStore's default produceMigrations lambda ({ listOf() }) under its scrambled name: kind 4 gives no
// migrations for any context.
package unnamed

class xk3(@JvmField val kind: Byte) : kh1 {
    override fun b(p1: Any?): Any? = emptyList<Any?>()
}
