/*
 * open yields a Reader, and each Reader pushes items into the ListCollector it is handed.
 */
package unnamed;

/** A source of items: open() starts a read that hands every item to a collector. */
public interface ItemSource {
    Reader open();

    interface Reader {
        void collectInto(ListCollector collector);
    }
}
