/*
 * Maps int keys to objects with two parallel arrays kept sorted by key, searched by binary search
 * over the first size entries. put overwrites an existing key, reuses a slot at the insertion
 * point that is marked ObjectUtils.DELETED, or else grows the arrays and shifts entries to insert.
 * valueAt and toString read slots by position.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    public int size;
    public int[] keys;
    public Object[] values;

    /**
     * Starting at shift 4, the first (1 << shift) - 12 that reaches 40 is 64 - 12 = 52 at shift 6,
     * so both arrays start with 52 / 4 = 13 slots.
     */
    public SparseObjectArray(int i) {
       int idealByteArraySize = 4;
       while (true) {
         if (idealByteArraySize >= 32) {
           idealByteArraySize = 40;
           break;
         }
         int idealByteArraySize2 = (1 << idealByteArraySize) - 12;
         if (40 <= idealByteArraySize2) {
           idealByteArraySize = idealByteArraySize2;
           break;
         }
         ++idealByteArraySize;
       }
       int i2 = idealByteArraySize / 4;
       keys = new int[i2];
       values = new Object[i2];
    }

    @Override
    public SparseObjectArray clone() {
      try {
        Object clone = super.clone();
        SparseObjectArray sparseObjectArray = (SparseObjectArray) clone;
        // The arrays are copied so that inserts into the clone do not write into this instance's
        // arrays. The stored values themselves are shared.
        sparseObjectArray.keys = keys.clone();
        sparseObjectArray.values = values.clone();
        return sparseObjectArray;
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
    }

    public void put(int key, Object value) {
       int i = size;
       int[] keys = this.keys;
       int index = ContainerHelpers.binarySearch(i, key, keys);
       if (index >= 0) {
          values[index] = value;
       } else {
          // ~index turns the negative search result into the insertion point.
          index = ~index;
          int valuesLength;
          if (index < size && this.values[index] == ObjectUtils.DELETED) {
             keys[index] = key;
             this.values[index] = value;
          } else {
             i = size;
             valuesLength = this.keys.length;
             if (i >= valuesLength) {
                // Grows to the first (1 << shift) - 12 that covers 4 * (size + 1), then divides by
                // 4. At size 13, 56 rounds up to 116, giving 29 slots.
                int n = 4 * (i + 1);
                for (int shift = 4; shift < 32; shift++) {
                   int candidate = (1 << shift) - 12;
                   if (n <= candidate) {
                      n = candidate;
                      break;
                   }
                }

                int newLength = n / 4;
                this.keys = Arrays.copyOf(this.keys, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
             }

             valuesLength = size;
             // When inserting before the end, the entries from index upward move one place higher
             // so that index is free.
             if (valuesLength - index != 0) {
                keys = this.keys;
                Args.copyInts(index + 1, index, valuesLength, keys, keys);
                Object[] values = this.values;
                Args.copyObjects(index + 1, index, this.size, values, values);
             }

             this.keys[index] = key;
             this.values[index] = value;
             ++this.size;
          }
       }
    }

    public Object valueAt(int index) {
        Object[] values = this.values;
        // Bounds are checked against capacity, not size, so an index between size and capacity
        // returns whatever that slot holds.
        if (index < values.length) {
            return values[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public String toString() {
        int size = this.size;
        if (size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        int size2 = this.size;
        for (int i = 0; i < size2; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // A value that is this array prints as "(this Map)", so toString does not recurse into
            // itself.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
