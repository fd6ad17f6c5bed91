/*
 * Immutable wrapper around a single long, fixed at construction.
 */
package unnamed;

/** A point in time (milliseconds) handed to the startup task. */
public final class Timing {
    public final long value;

    public Timing(long value) {
        this.value = value;
    }
}
