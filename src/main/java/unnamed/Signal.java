/*
 * Defers one completion or cancellation to a listener as a Runnable, and any kind other than 1
 * counts as a cancel. requestId and callback are read from the dispatcher when run() executes, not
 * when the Signal is built.
 */
package unnamed;

/** Hands one event without a value to a listener: kind 1 complete, kind 0 cancel. */
public final class Signal implements Runnable {
    public final EventDispatcher dispatcher;
    public final Consumer listener;
    public final byte kind;

    public Signal(EventDispatcher dispatcher, Consumer listener, byte kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            listener.onComplete(dispatcher.requestId, dispatcher.callback);
        } else {
            listener.onCancel(dispatcher.requestId, dispatcher.callback);
        }
    }
}
