/*
 * Maps long keys to objects using two parallel arrays kept sorted by key, so get, put and delete
 * all find keys by binary search over the first size entries. Deletion only writes a
 * Tombstone.DELETED marker and sets needsCompaction. The next size, keyAt or valueAt call, or a
 * put into a full array, squeezes the markers out while keeping the key order. put reuses a marker
 * slot at the insertion point when it can; otherwise it shifts later entries right and grows the
 * arrays by a byte-size rounding rule.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectMap implements Cloneable {
    /**
     * True while some slot in 0..size-1 may hold Tombstone.DELETED; it is cleared after each
     * compaction.
     */
    public boolean needsCompaction;
    /**
     * Count of used slots, tombstones included, until compaction removes them; only
     * keys[0..size-1] are sorted and searched.
     */
    public int size;
    public long[] keys;
    public Object[] values;

    public LongObjectMap() {
        this(10);
    }

    public LongObjectMap(int initialCapacity) {
        // A zero capacity shares the empty helper arrays, and the first put then grows them.
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_LONGS;
            this.values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            // Round the byte size up to the next (2^n - 12) bucket.
            int byteSize = initialCapacity * 8;
            // For 10 slots the byte size is 80, and the first bucket at or above it is 128 - 12 =
            // 116, which gives 116 / 8 = 14 slots.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int minimumCapacity = byteSize / 8;
            this.keys = new long[minimumCapacity];
            this.values = new Object[minimumCapacity];
        }
    }

    /**
     * Only the value slots are nulled, so the objects can be released; the keys stay in place
     * because a size of 0 hides them. Clearing also drops every tombstone, so needsCompaction
     * resets.
     */
    public final void clear() {
        int i = this.size;
        Object[] valueArray = this.values;
        for (int i2 = 0; i2 < i; i2++) {
            valueArray[i2] = null;
        }
        this.size = 0;
        this.needsCompaction = false;
    }

    /**
     * Tombstoned keys read as absent. A key stored with a null value also returns null, so the two
     * cases look the same to the caller.
     */
    public final Object get(long key) {
        int index = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != Tombstone.DELETED) {
                return value;
            }
        }
        return null;
    }

    /**
     * Compacts first so that index counts only live entries. For example, keys [1,2,3] with 2
     * deleted compact to [1,3], and keyAt(1) returns 3.
     */
    public final long keyAt(int index) {
        if (index >= 0) {
            int currentSize = this.size;
            if (index < currentSize) {
                if (this.needsCompaction) {
                    long[] keyArray = this.keys;
                    Object[] valueArray = this.values;
                    int kept = 0;
                    for (int i = 0; i < currentSize; i++) {
                        Object value = valueArray[i];
                        if (value != Tombstone.DELETED) {
                            if (i != kept) {
                                keyArray[kept] = keyArray[i];
                                valueArray[kept] = value;
                                valueArray[i] = null;
                            }
                            kept++;
                        }
                    }
                    this.needsCompaction = false;
                    this.size = kept;
                }
                return this.keys[index];
            }
        }
        // An out-of-range index goes to Preconditions.fail; the 0 return is reached only if that
        // call returns.
        Preconditions.fail(TextUtil.concat("Expected index to be within 0..size()-1, but was ", index));
        return 0L;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields, then both arrays are cloned so the copy's keys and slots
        // change independently. The value objects themselves are shared between the two maps.
        Object clone = super.clone();
        clone.getClass();
        LongObjectMap longObjectMap = (LongObjectMap) clone;
        longObjectMap.keys = (long[]) this.keys.clone();
        longObjectMap.values = (Object[]) this.values.clone();
        return longObjectMap;
    }

    public final void put(long key, Object value) {
        Object deleted = Tombstone.DELETED;
        int found = ContainerHelpers.binarySearch(this.keys, this.size, key);
        // An existing key is overwritten in place, including one whose slot holds a tombstone,
        // which revives that key.
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        // ~found is the insertion point. Reusing a tombstone at that slot keeps the order, because
        // the slot lies between the smaller and the larger neighbours.
        int index = ~found;
        int currentSize = this.size;
        if (index < currentSize) {
            Object[] valueArray = this.values;
            if (valueArray[index] == deleted) {
                this.keys[index] = key;
                valueArray[index] = value;
                return;
            }
        }
        // Compaction runs here only when the array is full, to free room before growing. The
        // insertion point must then be searched again because entries have moved.
        if (this.needsCompaction) {
            long[] keyArray = this.keys;
            if (currentSize >= keyArray.length) {
                Object[] valueArray = this.values;
                int kept = 0;
                for (int i = 0; i < currentSize; i++) {
                    Object existing = valueArray[i];
                    if (existing != deleted) {
                        if (i != kept) {
                            keyArray[kept] = keyArray[i];
                            valueArray[kept] = existing;
                            valueArray[i] = null;
                        }
                        kept++;
                    }
                }
                this.needsCompaction = false;
                this.size = kept;
                index = ~ContainerHelpers.binarySearch(this.keys, kept, key);
            }
        }
        int sizeBeforeGrow = this.size;
        if (sizeBeforeGrow >= this.keys.length) {
            // Grow to the next (2^n - 12) byte bucket.
            int byteSize = (sizeBeforeGrow + 1) * 8;
            // For example, a full 14-slot map needs 15 * 8 = 120 bytes, which rounds up to 256 -
            // 12 = 244, so the capacity becomes 30.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int newCapacity = byteSize / 8;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        int sizeBeforeInsert = this.size;
        // Entries from index to size-1 move one slot right to open index for the new key;
        // appending at the end needs no shift.
        if (sizeBeforeInsert - index != 0) {
            long[] keyArray = this.keys;
            int next = index + 1;
            Args.arraycopy(keyArray, keyArray, next, index, sizeBeforeInsert);
            Object[] valueArray = this.values;
            Args.copyRange(next, index, this.size, valueArray, valueArray);
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }

    /**
     * A missing or already deleted key changes nothing. Otherwise the slot gets a tombstone, and
     * the arrays keep their length until a later compaction.
     */
    public final void delete(long key) {
        int index = ContainerHelpers.binarySearch(this.keys, this.size, key);
        if (index < 0 || this.values[index] == Tombstone.DELETED) {
            return;
        }
        this.values[index] = Tombstone.DELETED;
        this.needsCompaction = true;
    }

    /**
     * Compacts before counting, so the result counts only live entries; for example, size 3 with
     * one tombstone returns 2.
     */
    public final int size() {
        if (this.needsCompaction) {
            int i = this.size;
            int kept = 0;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            for (int i3 = 0; i3 < i; i3++) {
                Object value = valueArray[i3];
                if (value != Tombstone.DELETED) {
                    if (i3 != kept) {
                        keyArray[kept] = keyArray[i3];
                        valueArray[kept] = value;
                        valueArray[i3] = null;
                    }
                    kept++;
                }
            }
            this.needsCompaction = false;
            this.size = kept;
        }
        return this.size;
    }

    /**
     * Same compaction and bounds rule as keyAt, but returns the value slot instead of the key.
     */
    public final Object valueAt(int index) {
        if (index >= 0) {
            int currentSize = this.size;
            if (index < currentSize) {
                if (this.needsCompaction) {
                    long[] keyArray = this.keys;
                    Object[] valueArray = this.values;
                    int kept = 0;
                    for (int i = 0; i < currentSize; i++) {
                        Object value = valueArray[i];
                        if (value != Tombstone.DELETED) {
                            if (i != kept) {
                                keyArray[kept] = keyArray[i];
                                valueArray[kept] = value;
                                valueArray[i] = null;
                            }
                            kept++;
                        }
                    }
                    this.needsCompaction = false;
                    this.size = kept;
                }
                return this.values[index];
            }
        }
        Preconditions.fail(TextUtil.concat("Expected index to be within 0..size()-1, but was ", index));
        return null;
    }

    @Override
    public final String toString() {
        // size() compacts first, so the loop below walks only live entries in key order, and each
        // keyAt or valueAt call finds nothing left to compact.
        if (size() <= 0) {
            return "{}";
        }
        // Reserves about 28 characters per entry to limit resizing of the builder.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i2));
            sb.append('=');
            Object value = valueAt(i2);
            if (value != sb) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
