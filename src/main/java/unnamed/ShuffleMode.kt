package unnamed

/** Shuffle setting of the queue. */
enum class ShuffleMode { OFF, ON }
