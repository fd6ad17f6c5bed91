// Stand-in for Compose runtime's SlotTable: groups as five ints each (key, info, parent anchor,
// size, slot anchor), the group slots, and aux data per group; readers are opened on it.
package unnamed;

public final class SlotStore {
    public int[] groups = new int[0];
    public int groupsSize;
    public Object[] slots = new Object[0];
    public int slotsSize;
    public Object[] aux = new Object[0];
    public int readers;

    public Handle openReader() {
        readers++;
        return new Handle(this);
    }

    public boolean writerOpen;

    /** Opens the one writer of the table (openWriter). */
    public NodeWriter openWriter() {
        // Open readers do not stop a writer here, unlike Compose's SlotTable, which refuses a
        // writer while a reader is pending.
        if (writerOpen) throw new IllegalStateException("Cannot start a writer when another writer is pending");
        writerOpen = true;
        return new NodeWriter(this);
    }

    /** The group index of an anchor of this table (anchorIndex). */
    public int indexOf(GroupAnchor anchor) {
        return anchor.location;
    }
}
