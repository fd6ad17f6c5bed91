package unnamed

/** A value forwarded by DelayedValueCollector together with the fixed delay it was given. */
data class DelayedValue(val delayMs: Int, val value: Any?)
