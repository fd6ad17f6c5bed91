/*
 * An immutable pair of position and value; index is taken as given, with no check against any
 * list.
 */
package unnamed;

/** A list item together with its position in the list. */
public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
