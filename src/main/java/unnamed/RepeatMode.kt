package unnamed

/** Repeat setting of the queue. */
enum class RepeatMode { OFF, ALL, ONE }
