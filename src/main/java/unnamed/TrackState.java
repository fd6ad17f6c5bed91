/*
 * Holds a snapshot of the preferences and a sink; set() rebuilds the snapshot with one key changed
 * and forwards the result.
 */
package unnamed;

/**
 * What the settings screen shows of the stored preferences: the values last read (value, null
 * before the first read) and where a change goes (onChange gets the edited preferences, to write
 * them to the store).
 */
public final class TrackState {
    public volatile PreferencesData value;
    public final ValueSink onChange;

    public TrackState(PreferencesData value, ValueSink onChange) {
        this.value = value;
        this.onChange = onChange;
    }

    /** Sets one preference: the shown values change at once and the change is handed on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void set(en3 key, Object newValue) {
        // Before the first read, value is null, so the edit starts from empty preferences that
        // hold only this key.
        PreferencesEditor edited = value != null ? value.toMutable() : new PreferencesEditor();
        edited.set(key, newValue);
        PreferencesData updated = edited.toPreferences();
        value = updated;
        // A null onChange keeps the change local to this object.
        if (onChange != null) {
            onChange.accept(updated);
        }
    }
}
