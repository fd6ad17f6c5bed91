/*
 * Keeps an item with its last position and duration, both in milliseconds, so the held-back play
 * report can be issued later unchanged.
 */
package unnamed;

/** A play report held back while another player plays: the item, where it was left and its duration. */
public final class PendingSeek {
    public final MediaItem item;
    public final long positionMs;
    public final long durationMs;

    public PendingSeek(MediaItem item, long positionMs, long durationMs) {
        this.item = item;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
}
