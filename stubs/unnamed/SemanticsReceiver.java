// Stand-in for Compose UI's SemanticsPropertyReceiver / SemanticsConfiguration: the semantics
// properties (content description, test tag, role ...) that a node's semantics block sets.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SemanticsReceiver {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public boolean contains(Object key) {
        return values.containsKey(key);
    }

    @Override
    public String toString() {
        return "SemanticsConfiguration" + values;
    }
}
