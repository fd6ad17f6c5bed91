// The Kotlin stdlib's SynchronizedLazyImpl under its scrambled name: hands on to lazy(SYNCHRONIZED).
package unnamed

class lk4(initializer: ih1) : Lazy<Any?> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, { initializer.a() })
