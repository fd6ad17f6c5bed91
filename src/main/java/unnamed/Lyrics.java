package unnamed;

/** Lyrics of a track: either time-synced lines or plain text. */
public abstract class Lyrics {
    /** The lyrics as plain text, one line per row. */
    public abstract String text();
}
