/*
 * Delivers a progress value to a listener, together with the dispatcher's request id and callback,
 * when run.
 */
package unnamed;

/** Hands a progress value to a listener. */
public final class ProgressSignal implements Runnable {
    public final EventDispatcher dispatcher;
    public final Consumer listener;
    public final int progress;
    public final byte kind;

    public ProgressSignal(EventDispatcher dispatcher, Consumer listener, int progress, byte kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // requestId and callback are read from the dispatcher at run time, so a change made after
        // construction is seen.
        listener.onProgress(dispatcher.requestId, dispatcher.callback, progress);
    }
}
