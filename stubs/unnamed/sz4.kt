// The Kotlin stdlib's UnsafeLazyImpl under its scrambled name: the initializer (j) runs on first read,
// its value is kept in k; no locking.
package unnamed

class sz4 : Lazy<Any?> {
    @JvmField
    var j: ih1? = null

    @JvmField
    var k: Any? = qw2.N

    override val value: Any?
        get() {
            if (k === qw2.N) {
                k = j!!.a()
                j = null
            }
            return k
        }

    override fun isInitialized(): Boolean = k !== qw2.N

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
