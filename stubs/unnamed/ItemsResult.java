// Stand-in for Media3's BundleListRetriever: the list a controller hands over a binder call.
package unnamed;

import java.util.List;

public final class ItemsResult {
    public final ItemList list;

    public ItemsResult(ItemList list) {
        this.list = list;
    }

    public List<Object> getList() {
        return list;
    }
}
