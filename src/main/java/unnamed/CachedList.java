/*
 * Wraps a Computation as a read-only list whose contents come from one loader call, made on the
 * first get or size and reused afterwards.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A list filled on first access from a loader, then kept. */
public final class CachedList extends AbstractList<Object> {
    private final Computation loader;
    private List<?> items;

    public CachedList(Computation loader) {
        this.loader = loader;
    }

    private List<?> items() {
        // The loader's result must be a List, or this cast throws ClassCastException.
        if (items == null) items = (List<?>) loader.compute();
        return items;
    }

    @Override
    public Object get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }
}
