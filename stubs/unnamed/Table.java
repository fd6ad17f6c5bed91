// Stand-in for kotlinx.collections.immutable's TrieNode, kept to one level: its buffer holds the
// entries as key, value, key, value.
package unnamed;

public final class Table {
    public final Object[] buffer;

    public Table(Object[] buffer) {
        this.buffer = buffer;
    }
}
