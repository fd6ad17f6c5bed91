/*
 * A named AtomicInteger subclass; all updates go through the inherited atomic operations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A packed counter word updated with compare-and-set (a 4-bit generation at bits 27 to 30). */
public final class CounterRef extends AtomicInteger {
    public CounterRef(int initial) {
        super(initial);
    }
}
