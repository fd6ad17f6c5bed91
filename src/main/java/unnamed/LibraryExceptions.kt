package unnamed

// Failures of library requests (Android Auto browsing and voice search); AutoMediaBrowser.errorToResult
// turns each into a library error code and message.

/** The library has no songs after filtering. */
class EmptyLibraryException : Exception("The library is empty")

/** A requested node or track is not in the library. */
class MissingItemException : Exception("Item not found")

/** A Wave could not start; disliked tells that the seed is a disliked song. */
class WaveUnavailableException(@JvmField val disliked: Boolean) : Exception("Wave unavailable")

/** Nothing of the request can be played. */
class NoPlayableException : Exception("Nothing playable")

/** A voice request names a track that is not in the library. */
class TrackNotFoundException : Exception("Track not found")

/** A resolved queue turned out empty. */
class EmptyQueueException : Exception("Empty queue")

/** A browse request with a negative page or an empty page size, or for a node without children. */
class PageRangeException : Exception("Bad page request")
