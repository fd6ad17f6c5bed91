/*
 * Immutable value with four final fields set once in the constructor; it defines no equals or
 * hashCode, so instances compare by identity.
 */
package unnamed;

/**
 * One stored crash or exit report: its key, time in epoch milliseconds, exit reason and report
 * text, as kept in the exit history file.
 */
public final class TimestampHolder {
    public final String key;
    public final long time;
    public final int reason;
    public final String text;

    public TimestampHolder(String key, long time, int reason, String text) {
        this.key = key;
        this.time = time;
        this.reason = reason;
        this.text = text;
    }
}
