/*
 * Lists the names of the update-related settings as Property objects.
 */
package unnamed;

/** The settings' delegated properties in declaration order, as SettingsStore declares its keys. */
public final class PropertyTable {
    /**
     * An entry's position is its index, so inserting or reordering entries shifts every later
     * index and must match SettingsStore's key order.
     */
    public static final Property[] PROPERTIES = {
            new Property("updateChecks"),
            new Property("updateAttempt"),
            new Property("updateChecked"),
            new Property("updateManifest"),
            new Property("updateDismissed"),
            new Property("updateNotified"),
    };

    private PropertyTable() {
    }
}
