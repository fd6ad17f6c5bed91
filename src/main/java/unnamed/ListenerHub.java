/*
 * Keeps listeners in a LinkedHashSet, so iteration follows registration order and duplicates
 * collapse. Callers synchronize on the public lock object themselves, because nothing here takes
 * it.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A set of listeners guarded by lock; stop() runs once the last listener has gone. */
public final class ListenerHub {
    public final Object lock = new Object();
    public final Set<RegisteredListener> listeners = new LinkedHashSet<>();
    public final Runnable onStop;

    public ListenerHub(Runnable onStop) {
        this.onStop = onStop;
    }

    public void stop() {
        if (onStop != null) onStop.run();
    }
}
