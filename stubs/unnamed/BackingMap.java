// Stand-in for Guava's ImmutableMap: a map that refuses changes.
package unnamed;

import java.util.AbstractMap;

public abstract class BackingMap extends AbstractMap {
    /**
     * Only put, and putAll through it, throw here; Guava's ImmutableMap also throws on remove and
     * clear.
     */
    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
