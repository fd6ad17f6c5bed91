// Cancellation handler (kotlinx.coroutines' CompletionHandler, a function of the cause) under its
// scrambled name, chosen by kind: kind 1 cancels the block that the holder launched.
package unnamed

class ye(@JvmField val handler: qo3, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 1) handler.cancel()
    }
}
