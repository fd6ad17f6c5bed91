/*
 * Turns a map entry into a MappedEntry bound to the owning MapView.
 */
package unnamed;

import java.util.Map;

public final class EntryMapper implements AudioSupportCheck {
    public final MapView owner;

    public EntryMapper(MapView owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Throws NullPointerException on a null entry before any wrapping happens.
        entry.getClass();
        return new MappedEntry(entry, this.owner);
    }
}
