// Stand-in for Compose runtime's SlotWriter: writes groups into a slot table; begin/end bracket an
// insert (beginInsert/endInsert), insert moves a group in from another table (moveFrom), finish
// closes the writer (close(normalClose)).
package unnamed;

import java.util.ArrayList;

public final class NodeWriter {
    public final SlotStore table;
    public final ArrayList<Object[]> inserted = new ArrayList<>();
    public int insertCount;
    public boolean closed;

    public NodeWriter(SlotStore table) {
        this.table = table;
    }

    public void begin() {
        insertCount++;
    }

    public void end() {
        if (insertCount <= 0) throw new IllegalStateException("Unbalanced begin/end insert");
        insertCount--;
    }

    /**
     * Only records the source and index; Compose's SlotWriter.moveFrom moves the group's slots
     * into this table.
     */
    public void insert(SlotStore from, int index) {
        if (insertCount <= 0) throw new IllegalStateException("Inserting outside of an insert");
        inserted.add(new Object[] {from, index});
    }

    public void finish(boolean normalClose) {
        closed = true;
        table.writerOpen = false;
    }
}
