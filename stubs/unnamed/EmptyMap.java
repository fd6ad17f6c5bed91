// Stand-in for kotlin.collections.EmptyMap (an internal object of the stdlib that Java code cannot
// name as a type): the shared empty, read-only map, equal to any other empty map.
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Lacks Kotlin EmptyMap's readResolve, so deserializing yields another instance.
 */
public final class EmptyMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }
}
