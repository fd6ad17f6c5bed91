// Stand-in for kotlinx.collections.immutable's PersistentHashMap: a root node and the entry
// count.
package unnamed;

import java.util.Objects;

public final class ValueMap {
    public final Table table;
    public final int count;

    public ValueMap(Table table, int count) {
        this.table = table;
        this.count = count;
    }

    /**
     * Unlike the library, searches only the root buffer's odd slots.
     */
    public boolean containsValue(Object value) {
        Object[] buffer = table.buffer;
        for (int i = 1; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], value)) {
                return true;
            }
        }
        return false;
    }
}
