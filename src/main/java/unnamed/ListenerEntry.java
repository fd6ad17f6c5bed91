/*
 * Immutable pair of a Consumer and the Handler it belongs to; both fields are final and set only
 * in the constructor.
 */
package unnamed;

import android.os.Handler;

/** A listener of an EventDispatcher and the handler its calls run on. */
public final class ListenerEntry {
    public final Handler executor;
    public final Consumer listener;

    public ListenerEntry(Handler executor, Consumer listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
