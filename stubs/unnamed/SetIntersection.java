// Stand-in for Guava's Sets.intersection view: the elements of first that are also in second,
// read live from both sets.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class SetIntersection extends AbstractSet {
    public final Set first;
    public final Set second;

    public SetIntersection(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }

    @Override
    public int size() {
        int size = 0;
        for (Object element : first) {
            if (second.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean contains(Object object) {
        return first.contains(object) && second.contains(object);
    }
}
