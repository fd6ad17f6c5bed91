// The Kotlin stdlib's SafePublicationLazyImpl under its scrambled name: the initializer (j) may run on
// several threads at once, the first value stored (k) wins.
package unnamed

import java.util.concurrent.atomic.AtomicReference

class oy3 : Lazy<Any?> {
    @JvmField
    @Volatile
    var j: ih1? = null

    private val stored = AtomicReference<Any?>(qw2.N)

    var k: Any?
        get() = stored.get()
        set(v) = stored.set(v)

    override val value: Any?
        get() {
            val current = stored.get()
            if (current !== qw2.N) return current
            val init = j
            if (init != null) {
                val created = init.a()
                if (stored.compareAndSet(qw2.N, created)) {
                    j = null
                    return created
                }
            }
            return stored.get()
        }

    override fun isInitialized(): Boolean = stored.get() !== qw2.N

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
