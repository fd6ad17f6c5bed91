// Stand-in for androidx.collection's MutableObjectIntMap: an open-addressing map of objects to
// ints laid out as androidx's ScatterMap is, so that callers can scan it directly. Each byte of
// metadata is one slot: below 0x80 a full slot (7 bits of the key's hash), 0x80 empty, 0xFE
// deleted, 0xFF the end sentinel.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectMap {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;

    public long[] metadata;
    public Object[] keys;
    public int[] values;
    private int capacity;
    private int size;
    private int growthLimit;

    public ObjectMap() {
        init(7);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        this.keys = new Object[capacity];
        this.values = new int[capacity];
        // One long per 8 slots, plus one for the sentinel and the scan's last group.
        this.metadata = new long[(capacity + 8) / 8 + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        setByte(capacity, SENTINEL);
        this.growthLimit = capacity - capacity / 8;
    }

    private long byteAt(int slot) {
        return (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFFL;
    }

    private void setByte(int slot, long value) {
        int shift = (slot & 7) << 3;
        int index = slot >> 3;
        metadata[index] = (metadata[index] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = Objects.hashCode(key) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    private int find(Object key) {
        int h = hash(key);
        long h2 = h & 0x7F;
        // Probing starts at the hash's upper bits modulo capacity and steps one slot at a time
        // here, whereas androidx.collection masks with a capacity of two to a power minus one and
        // probes groups of eight slots.
        int slot = (h >>> 7) % capacity;
        for (int probes = 0; probes < capacity; probes++) {
            long control = byteAt(slot);
            if (control == EMPTY) {
                return -1;
            }
            if (control == h2 && Objects.equals(keys[slot], key)) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
        return -1;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int getOrDefault(Object key, int defaultValue) {
        int slot = find(key);
        return slot < 0 ? defaultValue : values[slot];
    }

    public void put(Object key, int value) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        if (size >= growthLimit) {
            grow();
        }
        int h = hash(key);
        slot = (h >>> 7) % capacity;
        while (byteAt(slot) < 0x80L) {
            slot = (slot + 1) % capacity;
        }
        setByte(slot, h & 0x7F);
        keys[slot] = key;
        values[slot] = value;
        size++;
    }

    public void remove(Object key) {
        int slot = find(key);
        if (slot >= 0) {
            removeValueAt(slot);
        }
    }

    /** Empties slot (found by a scan of metadata). */
    public void removeValueAt(int slot) {
        size--;
        setByte(slot, DELETED);
        keys[slot] = null;
    }

    private void grow() {
        Object[] oldKeys = keys;
        int[] oldValues = values;
        long[] oldMetadata = metadata;
        int oldCapacity = capacity;
        init(oldCapacity * 2 + 1);
        size = 0;
        for (int slot = 0; slot < oldCapacity; slot++) {
            long control = (oldMetadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFFL;
            if (control < 0x80L) {
                put(oldKeys[slot], oldValues[slot]);
            }
        }
    }
}
