// Stand-in for Media3's PlaybackException: a player error with its error code (4001 decoding
// failed, 4005 decoding format unsupported, 5001 audio track init failed, ...).
package unnamed;

public class PlaybackError extends Exception {
    public final int errorCode;

    /**
     * No timestampMs is recorded, unlike Media3's PlaybackException, which stamps the time the
     * error was made.
     */
    public PlaybackError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
