// Stand-in for Glance's Session: one widget's composition session, under its key.
package unnamed;

public final class SessionEntry {
    public final String key;

    public SessionEntry(String key) {
        this.key = key;
    }
}
