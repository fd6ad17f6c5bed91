// Stand-in for Guava's ImmutableList as Media3 builds it: a fixed list made with a builder.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ItemList extends AbstractList<Object> {
    private final Object[] items;

    /**
     * This constructor accepts null elements, unlike Guava, whose ImmutableList copies throw
     * NullPointerException on a null element.
     */
    public ItemList(List<?> items) {
        this.items = items.toArray();
    }

    public static ItemListBuilder create() {
        return new ItemListBuilder(4);
    }

    public static ItemListBuilder builderWithCapacity(int capacity) {
        return new ItemListBuilder(capacity);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    /** A copy of the elements as a plain list. */
    public List<Object> snapshotList() {
        return new ArrayList<>(this);
    }
}
