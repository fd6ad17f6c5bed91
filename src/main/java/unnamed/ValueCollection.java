/*
 * Values view of a ValueMap: size and contains query the map on each call, and each iterator walks
 * the map's table with eight freshly made segment objects.
 */
package unnamed;

import java.util.Iterator;

public final class ValueCollection extends AbstractValues {
    public final ValueMap map;

    public ValueCollection(ValueMap valueMap) {
        this.map = valueMap;
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        ValueMap valueMap = this.map;
        Table table = valueMap.table;
        Segment[] segments = new Segment[8];
        for (int i = 0; i < 8; i++) {
            segments[i] = new SegmentImpl((byte) 2);
        }
        return new ValueIterator(table, segments);
    }
}
