/*
 * An ArrayList of Objects that keeps items in the order they are added.
 */
package unnamed;

import java.util.ArrayList;

/** Collects the items of an ItemSource read, in order. */
public final class ListCollector extends ArrayList<Object> {
    public ListCollector() {
    }
}
