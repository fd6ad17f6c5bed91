/*
 * Holds the final ValueSink through which connections reach this owner.
 */
package unnamed;

/** Receives connections through its sink. */
public final class ConnectionOwner {
    public final ValueSink sink;

    public ConnectionOwner(ValueSink sink) {
        this.sink = sink;
    }
}
