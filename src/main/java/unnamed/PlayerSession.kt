/*
 * Holds a controller session's id, whether it is active, and the session it forwards legacy
 * requests to.
 */
package unnamed

/** A controller's session with the player; active while a controller drives playback. */
class PlayerSession(@JvmField val id: String) {
    /**
     * Starts out false; the session is inactive until something marks it active.
     */
    @JvmField var active = false

    /** The session whose legacy (platform MediaSession) requests this session hands on. */
    @JvmField var delegate: SessionImpl? = null
}
