// Stand-in for Compose's source-information path entry: an index with the node and value it
// was recorded for.
package unnamed;

public final class SourceEntry {
    public final int index;
    public final Object node;
    public final Object value;

    public SourceEntry(int index, Object node, Object value) {
        this.index = index;
        this.node = node;
        this.value = value;
    }
}
