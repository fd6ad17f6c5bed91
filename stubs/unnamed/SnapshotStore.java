// The map of values a SnapshotCache keeps, by key.
package unnamed;

import java.util.HashMap;

public final class SnapshotStore {
    public final HashMap<Object, Object> values = new HashMap<>();
}
