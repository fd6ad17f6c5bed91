// Stand-in for Compose foundation's TextContextMenuData: the components of a text context menu, in
// order (items, text-classification items and separators).
package unnamed;

import java.util.List;

public final class ActionList {
    public final List items;

    public ActionList(List items) {
        this.items = items;
    }
}
