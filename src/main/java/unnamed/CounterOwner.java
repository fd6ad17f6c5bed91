/*
 * Holds a final reference to one shared CounterRef, so every holder updates the same counter.
 */
package unnamed;

/** Owns the counter that TaskRunner kind 1 decrements after releasing a resource. */
public final class CounterOwner {
    public final CounterRef counter;

    public CounterOwner(CounterRef counter) {
        this.counter = counter;
    }
}
