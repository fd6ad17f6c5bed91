// Stand-in for Compose foundation's TextContextMenuComponent: one entry of a text context menu,
// known by its key.
package unnamed;

public abstract class ActionItem {
    public final Object key;

    protected ActionItem(Object key) {
        this.key = key;
    }
}
