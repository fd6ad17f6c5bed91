/*
 * Describes one process exit reported by the system, with the platform record kept for reading its
 * trace later. key combines timestamp, pid and reason into a string identifier.
 */
package unnamed;

/**
 * One process exit as the system reports it (ApplicationExitInfo of this process); info holds the
 * platform record, read again for its trace.
 */
public final class ExitRecord {
    public final long timestamp;
    public final int pid;
    public final int reason;
    public final String processName;
    public final String description;
    public final ExitInfoAction info;

    public ExitRecord(long timestamp, int pid, int reason, String processName, String description, ExitInfoAction info) {
        this.timestamp = timestamp;
        this.pid = pid;
        this.reason = reason;
        this.processName = processName;
        this.description = description;
        this.info = info;
    }

    /** Identifies this exit across the system history and the stored reports. */
    public String key() {
        // For example, timestamp 5000, pid 42 and reason 3 give "5000:42:3". Two exits differing
        // in any of the three fields get different keys.
        return timestamp + ":" + pid + ":" + reason;
    }
}
