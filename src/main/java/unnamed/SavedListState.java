/*
 * Holds two mutable values that a restore fills in: a list that starts empty and a selection that
 * starts null.
 */
package unnamed;

/** State restored by TypedMapper kind 1: the restored items and, when saved, the selection. */
public final class SavedListState {
    public final MutableValue items = new MutableValue(java.util.Collections.emptyList());
    public final MutableValue measure = new MutableValue(null);
}
