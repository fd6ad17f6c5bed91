/*
 * A ValueSink holding one of two list edits, chosen by variant. Variant 0 removes the flag at
 * index from an IndexedFlags and records the result in a FlagHolder. Variant 1 inserts a
 * collection into a List at index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class InsertAction implements ValueSink {
    public final byte variant;
    public final int index;
    public final Object payload;

    public InsertAction(int insertIndex, Collection collection) {
        this.variant = 1;
        this.index = insertIndex;
        this.payload = collection;
    }

    public InsertAction(FlagHolder mutableFlag, int removeIndex) {
        this.variant = 0;
        this.payload = mutableFlag;
        this.index = removeIndex;
    }

    @Override
    public final Object accept(Object set) {
        byte b = this.variant;
        Object obj = this.payload;
        int i = this.index;
        switch (b) {
            case 0:
                FlagHolder mutableFlag = (FlagHolder) obj;
                mutableFlag.value = ((IndexedFlags) set).removeAt(i);
                return Boolean.valueOf(mutableFlag.value);
            default:
                // Returns the result of List.addAll, which is true when the list changed; an index
                // outside 0..size throws IndexOutOfBoundsException.
                return Boolean.valueOf(((List) set).addAll(i, (Collection) obj));
        }
    }
}
