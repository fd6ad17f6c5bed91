/*
 * Keeps the three parts of a held-back codec report together until it is sent: the window uid, the
 * track format and an optional failure reason.
 */
package unnamed;

/**
 * A codec report that PlaybackTracker holds back while the player is not playing: the window it is
 * for, the track format and the failure reason (null when none).
 */
public final class PendingReport {
    public final Object uid;
    public final Format format;
    public final String reason;

    public PendingReport(Object uid, Format format, String reason) {
        this.uid = uid;
        this.format = format;
        this.reason = reason;
    }
}
