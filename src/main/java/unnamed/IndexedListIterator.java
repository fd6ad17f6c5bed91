/*
 * Gives a read-only list iterator over a fixed size, with subclasses supplying each element
 * through elementAt. One cursor index sits between elements: next reads at index and then
 * advances, previous steps back and then reads, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends ReadOnlyIterator implements ListIterator {
	public final int size;
	public int index;

	public IndexedListIterator(int size, int index) {
		Checks.checkPositionIndex(index, size);
		this.size = size;
		this.index = index;
	}

	@Override
	public final void add(Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasNext() {
		return index < size;
	}

	@Override
	public final boolean hasPrevious() {
		return index > 0;
	}

	@Override
	public final Object next() {
		if (this.hasNext()) {
			// For example, with size 3 and index 3, hasNext is false, and previous returns
			// elementAt(2) and leaves index at 2.
			return this.elementAt(index++);
		}
		Errors.noSuchElement();
		return null;
	}

	@Override
	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final Object previous() {
		if (this.hasPrevious()) {
			return this.elementAt(--index);
		}
		Errors.noSuchElement();
		return null;
	}

	@Override
	public final int previousIndex() {
		return this.index - 1;
	}

	@Override
	public final void set(Object obj) {
		throw new UnsupportedOperationException();
	}

	public abstract Object elementAt(int i);
}
