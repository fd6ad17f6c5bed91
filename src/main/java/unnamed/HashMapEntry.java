/*
 * Exposes one slot of a MapBuilder as a Map.Entry, reading key and value straight from the
 * builder's arrays at a fixed index. The builder's modCount is captured at construction, and every
 * access through the entry, including equals, hashCode and toString, throws
 * ConcurrentModificationException once that count has changed. setValue writes through to the
 * builder and creates its values array on first use.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class HashMapEntry implements Map.Entry, MutableEntryMarker {
    public final MapBuilder map;
    public final int index;
    public final int expectedModCount;

    public HashMapEntry(MapBuilder map, int index) {
        super();
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkNotModified() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    public boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry e = (Map.Entry)other;
            return ObjectsKt.areEqual(e.getKey(), this.getKey()) && ObjectsKt.areEqual(e.getValue(), this.getValue());
        } else {
            return false;
        }
    }

    public Object getKey() {
        this.checkNotModified();
        return this.map.keys[this.index];
    }

    public Object getValue() {
        this.checkNotModified();
        Object[] values = this.map.values;
        return values[this.index];
    }

    /**
     * Key hash XOR value hash with null counted as 0, as Map.Entry requires; key "a" with a null
     * value hashes to "a".hashCode().
     */
    public int hashCode() {
        Object var2 = this.getKey();
        int var10000 = var2 != null ? var2.hashCode() : 0;
        Object var3 = this.getValue();
        int hashCode = var3 != null ? var3.hashCode() : 0;
        return var10000 ^ hashCode;
    }

    public Object setValue(Object newValue) {
        this.checkNotModified();
        MapBuilder map = this.map;
        // Mutability is checked after staleness, so a stale entry reports modification first.
        map.checkIsMutable();
        Object[] values = map.values;
        // The values array is created lazily with the size of the keys array.
        if (values == null) {
            int length = map.keys.length;
            if (length < 0) {
                Preconditions.throwIllegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            map.values = values;
        }
        // The old slot value is returned, which is null when the array was just created.
        Object oldValue = values[this.index];
        values[this.index] = newValue;
        return oldValue;
    }

    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
