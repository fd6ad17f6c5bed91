/*
 * Walks a MutableMapWrapper through an underlying entry iterator while staying one entry ahead:
 * nextEntry is the entry to return next and previousEntry the one last returned. The constructor
 * primes nextEntry, so hasNext only tests it for null. remove deletes the last returned key
 * through the map itself and resyncs the expected modCount, so removals made by this iterator do
 * not trip its own concurrent-modification check.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator, MutableIteratorMarker {
    public Map.Entry previousEntry;
    public Map.Entry nextEntry;
    // 0 returns entries, 1 keys, anything else values.
    public final byte mode;
    public final MutableMapWrapper map;
    public final Iterator entryIterator;
    public int expectedModCount;

    public MapIterator(MutableMapWrapper map, Iterator entryIterator, byte mode) {
        super();
        this.mode = mode;
        this.map = map;
        this.entryIterator = entryIterator;
        this.expectedModCount = map.getState().modCount;
        this.advance();
    }

    public final void advance() {
        this.previousEntry = this.nextEntry;
        Map.Entry next;
        if (this.entryIterator.hasNext()) {
            next = (Map.Entry) this.entryIterator.next();
        } else {
            next = null;
        }

        this.nextEntry = next;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        Object result = null;
        switch (this.mode) {
            // Entry mode advances first and then checks previousEntry, which now holds what was
            // nextEntry; the wrapper receives the iterator rather than the entry.
            case 0:
                this.advance();
                if (this.previousEntry != null) {
                    result = new MapEntryWrapper(this);
                } else {
                    CollectionErrors.throwNoSuchElement();
                }
                return result;
            // Key and value modes check nextEntry before advancing, so an exhausted iterator
            // throws without moving.
            case 1: {
                Map.Entry entry = this.nextEntry;
                if (entry != null) {
                    this.advance();
                    result = entry.getKey();
                } else {
                    CollectionErrors.throwNoSuchElement();
                }
                return result;
            }
            default: {
                Map.Entry entry = this.nextEntry;
                if (entry != null) {
                    this.advance();
                    result = entry.getValue();
                } else {
                    CollectionErrors.throwNoSuchElement();
                }
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        if (this.map.getState().modCount != this.expectedModCount) {
            Preconditions.throwConcurrentModification();
            return;
        }

        // Only one removal is allowed per returned element, because previousEntry is cleared
        // afterwards and a second call finds it null.
        Map.Entry var1 = this.previousEntry;
        if (var1 != null) {
            this.map.remove(var1.getKey());
            this.previousEntry = null;
            this.expectedModCount = this.map.getState().modCount;
        } else {
            CollectionErrors.throwNoSuchElement();
        }
    }
}
