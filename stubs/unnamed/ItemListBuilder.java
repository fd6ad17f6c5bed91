// Stand-in for Guava's ImmutableList.Builder: collects elements (nulls refused) and builds an ItemList.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemListBuilder {
    private final ArrayList<Object> items;

    public ItemListBuilder(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public ItemListBuilder add(Object item) {
        if (item == null) throw new NullPointerException("at index " + items.size());
        items.add(item);
        return this;
    }

    public ItemListBuilder addAll(Collection<?> elements) {
        for (Object item : elements) add(item);
        return this;
    }

    public ItemList build() {
        return new ItemList(items);
    }
}
