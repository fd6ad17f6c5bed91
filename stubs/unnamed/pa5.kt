// Holder handing on to kotlin.time.TimeSource.Monotonic under its scrambled name: pa5.a.
package unnamed

object pa5 {
    @JvmField
    val a: kotlin.time.TimeSource = kotlin.time.TimeSource.Monotonic
}
