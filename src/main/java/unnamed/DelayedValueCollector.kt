package unnamed

class DelayedValueCollector(
    private val upstream: MediaItemFlow,
    private val delayMs: Int
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        // Each value is wrapped with the fixed delay before forwarding.
        upstream.emit(DelayedValue(delayMs, value))
        // Yielding after each emit lets other coroutines run between values.
        kotlinx.coroutines.yield()
    }
}
