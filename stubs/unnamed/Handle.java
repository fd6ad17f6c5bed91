// Stand-in for Compose runtime's SlotReader: reads the groups and slots of a SlotTable; close()
// ends the read.
package unnamed;

public final class Handle {
    public final SlotStore table;
    public final int[] groups;
    public final int groupCount;
    public final int slotCount;
    public boolean closed;

    public Handle(SlotStore table) {
        this.table = table;
        this.groups = table.groups;
        this.groupCount = table.groupsSize;
        this.slotCount = table.slotsSize;
    }

    public boolean hasAux(int group) {
        return group < table.aux.length && table.aux[group] != null;
    }

    public Object auxOf(int group) {
        return hasAux(group) ? table.aux[group] : null;
    }

    /** The slot at index within the group's slots. */
    public Object slotAt(int group, int index) {
        int at = SlotMath.slotAnchor(groups, group) + index;
        return at < slotCount ? table.slots[at] : null;
    }

    public void close() {
        if (closed) return;
        closed = true;
        table.readers--;
    }
}
