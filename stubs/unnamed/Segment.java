// Stand-in for kotlinx.collections.immutable's TrieNodeBaseIterator: a cursor over the entries of
// one node's buffer.
package unnamed;

public abstract class Segment {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public final boolean hasNextKey() {
        return index < dataSize;
    }

    public abstract Object next();
}
