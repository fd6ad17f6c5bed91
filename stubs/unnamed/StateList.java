// Stand-in for Compose runtime's SnapshotStateList (mutableStateListOf): a list whose reads the
// compositions record and whose changes recompose them.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public class StateList extends AbstractList<Object> {
    /**
     * One backing list with no snapshot isolation, unlike SnapshotStateList, whose writes stay in
     * their snapshot until applied.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public Object get(int index) {
        Composer.recordRead(this);
        return items.get(index);
    }

    @Override
    public int size() {
        Composer.recordRead(this);
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        if (old != element) Composer.stateChanged(this);
        return old;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        modCount++;
        Composer.stateChanged(this);
    }

    @Override
    public Object remove(int index) {
        Object old = items.remove(index);
        modCount++;
        Composer.stateChanged(this);
        return old;
    }

    @Override
    public void clear() {
        if (items.isEmpty()) return;
        items.clear();
        modCount++;
        Composer.stateChanged(this);
    }
}
