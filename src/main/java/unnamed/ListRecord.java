/*
 * An immutable playlist row with value equality over all seven fields. The full constructor sets
 * every field. The short one builds an unsaved record from a name, creation time, day and flags
 * mask. getKind exposes systemKey, and equals, hashCode and toString cover every field.
 */
package unnamed;

import java.util.Objects;

/**
 * A playlist (a row of playlists). day is the epoch day of a daily mix; isCurrent marks the mix in
 * use; systemKey names a mix the app keeps ('weekly'); userEdited is set once the user changed it.
 */
public final class ListRecord {
    public final long id;
    public final String name;
    public final long createdAt;
    /**
     * Boxed so that a record without a day holds null.
     */
    public final Long day;
    public final boolean isCurrent;
    public final String systemKey;
    public final boolean userEdited;

    public ListRecord(long id, String name, long createdAt, Long day, boolean isCurrent, String systemKey, boolean userEdited) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.day = day;
        this.isCurrent = isCurrent;
        this.systemKey = systemKey;
        this.userEdited = userEdited;
    }

    /**
     * A new record (id 0 until inserted); flags holds one bit per field left at its default, bit 4
     * for isCurrent: a record that gives isCurrent is the current one.
     */
    public ListRecord(String name, long createdAt, Long day, int flags) {
        // Only bit 4 of flags is read: 16 gives isCurrent false and 0 gives true. Here systemKey
        // is always null and userEdited always false.
        this(0L, name, createdAt, day, (flags & 16) == 0, null, false);
    }

    /** The system key, under the name the mix screens use. */
    public String getKind() {
        return systemKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListRecord)) return false;
        ListRecord that = (ListRecord) other;
        // The nullable name, day and systemKey are compared with Objects.equals, and the other
        // fields directly.
        return id == that.id && createdAt == that.createdAt && isCurrent == that.isCurrent && userEdited == that.userEdited
                && Objects.equals(name, that.name) && Objects.equals(day, that.day) && Objects.equals(systemKey, that.systemKey);
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals, so equal records hash alike.
        return Objects.hash(id, name, createdAt, day, isCurrent, systemKey, userEdited);
    }

    @Override
    public String toString() {
        return "ListRecord(id=" + id + ", name=" + name + ", createdAt=" + createdAt + ", day=" + day
                + ", isCurrent=" + isCurrent + ", systemKey=" + systemKey + ", userEdited=" + userEdited + ")";
    }
}
