/*
 * Carries one stored theme id as an immutable value.
 */
package unnamed;

/** A stored theme setting as it is read back: the theme id that is now in force. */
public final class SettingSlot {
    public final int theme;

    public SettingSlot(int theme) {
        this.theme = theme;
    }
}
