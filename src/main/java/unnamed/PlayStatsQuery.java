/*
 * Runs one of two fixed SQL statements on the Database passed to accept, choosing by kind and
 * binding primaryId, then secondaryId, as the two parameters. Kind 0 reads a timestamp from
 * play_events and returns it as a Long. Every other kind deletes the matching playlist_entries
 * rows and returns Unit. Each prepared statement is closed in finally, and any Throwable leaves
 * accept unwrapped.
 */
package unnamed;

import kotlin.Unit;

public final class PlayStatsQuery implements ValueSink {
    public final byte kind;
    public final long primaryId;
    public final long secondaryId;
    
    public PlayStatsQuery(final byte kind, final long primaryId, final long secondaryId) {
        super();
        this.kind = kind;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }
    
    @Override
    public final Object accept(final Object value) {
        try {
            final byte kind = this.kind;
            final long secondaryId = this.secondaryId;
            final long primaryId = this.primaryId;
            final Database db = (Database)value;
            switch (kind) {
                case 0: {
                    // Latest play of the track before the given timestamp, or 0 when there is none
                    final Statement statement = db.prepareStatement("SELECT COALESCE(MAX(timestamp), 0) FROM play_events WHERE trackId = ? AND timestamp < ?");
                    long lastPlayed;
                    try {
                        statement.bindLong(1, primaryId);
                        statement.bindLong(2, secondaryId);
                        // COALESCE already turns "no matching play" into a row holding 0; the
                        // step() check adds the same 0 if no row comes back at all.
                        lastPlayed = statement.step() ? statement.getLong(0) : 0L;
                    } finally {
                        statement.close();
                    }
                    // Boxed to Long because accept returns Object.
                    return lastPlayed;
                }
                default: {
                    final Statement statement = db.prepareStatement("DELETE FROM playlist_entries WHERE playlistId = ? AND trackId = ?");
                    try {
                        statement.bindLong(1, primaryId);
                        statement.bindLong(2, secondaryId);
                        // The result of step is ignored, so a pair absent from the playlist
                        // deletes nothing and still returns Unit.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    /**
     * The unchecked cast to T lets a checked exception leave accept without being declared or
     * wrapped. The RuntimeException return type only lets callers write throw; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
