// WorkManager's executeAsync task under a scrambled name: unless cancelled, runs the block and completes
// the future with its result or failure.
package unnamed

class hn2(
    private val target: h5,
    private val name: String,
    private val block: ih1,
    private val cancelled: az2,
    private val completer: k40,
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.set(block.a())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
