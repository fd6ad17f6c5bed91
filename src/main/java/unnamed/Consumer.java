/*
 * Callbacks for one dispatched request; the id and tag passed with each call let one consumer tell
 * several requests apart.
 */
package unnamed;

/**
 * Listener of an EventDispatcher: each call carries the dispatcher's request id and callback tag.
 */
public interface Consumer {
    void onData(int requestId, Item callback, EventData data);

    void onComplete(int requestId, Item callback);

    void onProgress(int requestId, Item callback, int progress);

    void onError(int requestId, Item callback, Exception error);

    void onCancel(int requestId, Item callback);
}
