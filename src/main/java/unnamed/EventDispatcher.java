/*
 * Sends each event to every registered listener entry, each on that entry's own executor. Each
 * notify method walks the shared listeners list and pairs the entry's Consumer with the event
 * payload, if there is one. It wraps them in a Notifier, Signal or ProgressSignal task and hands
 * that task to MediaUtil.dispatch. The trailing byte argument selects the task variant.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed during a
     * dispatch do not affect the pass already under way.
     */
    public final CopyOnWriteArrayList listeners;
    public final int requestId;
    public final Item callback;

    public EventDispatcher(CopyOnWriteArrayList listeners, int requestId, Item callback) {
        this.listeners = listeners;
        this.requestId = requestId;
        this.callback = callback;
    }

    public final void notifyData(EventData data) {
        // Every element must be a ListenerEntry, or this loop throws ClassCastException.
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Consumer listener = entry.listener;
            MediaUtil.dispatch(entry.executor, new Notifier(this, listener, data, (byte) 7));
        }
    }

    public final void notifyComplete() {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Consumer listener = entry.listener;
            MediaUtil.dispatch(entry.executor, new Signal(this, listener, (byte) 1));
        }
    }

    public final void notifyProgress(int progress) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Consumer listener = entry.listener;
            MediaUtil.dispatch(entry.executor, new ProgressSignal(this, listener, progress, (byte) 1));
        }
    }

    public final void notifyError(Exception error) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Consumer listener = entry.listener;
            MediaUtil.dispatch(entry.executor, new Notifier(this, listener, error, (byte) 6));
        }
    }

    public final void notifyCancel() {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Consumer listener = entry.listener;
            MediaUtil.dispatch(entry.executor, new Signal(this, listener, (byte) 0));
        }
    }
}
