/*
 * Holds a single process-wide StateFlow of immutable crossfade log entries; a change publishes a
 * whole new list, since the held list is read-only.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One crossfade event for the crossfade log screen: when, its type (start, cancel or skip), the
 * reason code and the player state at that moment.
 */
class CrossfadeLogEntry(
    @JvmField val timestamp: Long,
    @JvmField val type: String,
    @JvmField val reason: String,
    @JvmField val detail: String,
)

/** The last crossfade events, newest first (CrossfadeController keeps at most 20). */
object CrossfadeLog {
    /**
     * Starts empty, and each collector receives the current list first.
     */
    @JvmField val log = MutableStateFlow<List<CrossfadeLogEntry>>(emptyList())
}
