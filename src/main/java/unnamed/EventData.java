/*
 * Wraps the payload an EventDispatcher passes to its listeners.
 */
package unnamed;

/** What an EventDispatcher hands its listeners with notifyData. */
public final class EventData {
    public final Object payload;

    public EventData(Object payload) {
        this.payload = payload;
    }
}
