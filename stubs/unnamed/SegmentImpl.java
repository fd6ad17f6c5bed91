// Stand-in for kotlinx.collections.immutable's node iterators: kind 0 yields keys, 1 entries and 2
// values.
package unnamed;

import java.util.AbstractMap;
import java.util.NoSuchElementException;

public final class SegmentImpl extends Segment {
    public final byte kind;

    public SegmentImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object next() {
        if (!hasNextKey()) {
            throw new NoSuchElementException();
        }
        Object key = buffer[index];
        Object value = buffer[index + 1];
        index += 2;
        switch (kind) {
            case 0:
                return key;
            case 1:
                return new AbstractMap.SimpleImmutableEntry(key, value);
            default:
                return value;
        }
    }
}
