/*
 * When run, delivers one stored value to a listener together with the dispatcher's request id and
 * callback. Kind 7 goes to onData and every other kind goes to onError. The value must therefore
 * be an EventData or an Exception to match its kind, or the cast throws.
 */
package unnamed;

/** Hands one event with a value to a listener: kind 7 data (EventData), kind 6 an error. */
public final class Notifier implements Runnable {
    public final EventDispatcher dispatcher;
    public final Consumer listener;
    public final Object value;
    public final byte kind;

    public Notifier(EventDispatcher dispatcher, Consumer listener, Object value, byte kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            listener.onData(dispatcher.requestId, dispatcher.callback, (EventData) value);
        } else {
            listener.onError(dispatcher.requestId, dispatcher.callback, (Exception) value);
        }
    }
}
