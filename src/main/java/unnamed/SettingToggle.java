/*
 * Holds the immutable text of one settings switch row; a null summary shows no second line.
 */
package unnamed;

/** A switch row of the settings screen: its title and the line under it (null for none). */
public final class SettingToggle {
    /** The changed flags the row's callers pass (nothing known about the arguments). */
    public static final int DEFAULT_TAG = 0;

    public final String title;
    public final String summary;

    public SettingToggle(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }
}
