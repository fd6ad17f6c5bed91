package unnamed

/** What the player plays: the queue as built, or My Wave's endless queue. */
enum class PlaybackMode { QUEUE, WAVE }
