/*
 * Passes each event it receives on to forwardTarget, which must be set before the first event.
 */
package unnamed;

public final class EventForwarder extends EventListenerBase
        implements EventCallback {
    public ValueSink forwardTarget;

    @Override
    public final void forwardEvent(Event event) {
        this.forwardTarget.accept(event);
    }
}
