/*
 * Wraps a sink so that a ListenerHub can store it as an entry.
 */
package unnamed;

/** A listener kept in a ListenerHub; it hands each value to its sink. */
public final class RegisteredListener {
    public final ValueSink sink;

    public RegisteredListener(ValueSink sink) {
        this.sink = sink;
    }
}
