// Stand-in for Guava's ImmutableList as the values of one key of an immutable multimap.
package unnamed;

import java.util.AbstractList;

public class ValueList extends AbstractList {
    public static final ValueFactory FACTORY = new ValueFactory();

    private final Object[] items;

    public ValueList(Object[] items) {
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }
}
