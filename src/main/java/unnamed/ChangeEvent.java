/*
 * An immutable single-field holder; nothing here checks the value for null.
 */
package unnamed;

/** A value change handed to a ValueSink: the new value. */
public final class ChangeEvent {
    public final Object value;

    public ChangeEvent(Object value) {
        this.value = value;
    }
}
