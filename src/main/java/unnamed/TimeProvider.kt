/*
 * Singleton with a private constructor; now() returns the millisecond clock boxed as Any.
 */
package unnamed

/** The wall clock ThrottledLoader ages its cache by: now() is the current time in milliseconds. */
class TimeProvider private constructor() {
    fun now(): Any = System.currentTimeMillis()

    companion object {
        @JvmField
        val INSTANCE = TimeProvider()
    }
}
