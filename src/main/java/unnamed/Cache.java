/*
 * Keeps values in a plain HashMap, so a null key is allowed and setting an existing key replaces
 * its value.
 */
package unnamed;

import java.util.HashMap;

/** Values kept per key: get answers null for a key not set yet. */
public final class Cache {
    private final HashMap<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
