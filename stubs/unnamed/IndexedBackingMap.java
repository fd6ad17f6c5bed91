// Stand-in for Guava's RegularImmutableMap as the key-to-values map of an immutable multimap;
// its key set view is made on first use.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class IndexedBackingMap extends BackingMap {
    private final Map delegate;
    public KeySetView keySet;

    /** delegate maps each key to its ValueList. */
    public IndexedBackingMap(Map delegate) {
        this.delegate = delegate;
    }

    public KeySetView createKeySet() {
        return new KeySetView(this);
    }

    @Override
    public Object get(Object key) {
        return key == null ? null : delegate.get(key);
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(delegate).entrySet();
    }
}
