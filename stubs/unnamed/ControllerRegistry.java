// Stand-in for Media3's ConnectedControllersManager with the library session's subscriptions: the
// callback of each connected controller and the parent ids each callback subscribed to.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ControllerRegistry {
    private final Map<CallerIdentity, ControllerCallback> callbacks = new HashMap<>();
    private final Map<ControllerCallback, Set<String>> subscriptions = new HashMap<>();

    public synchronized void connect(CallerIdentity controller, ControllerCallback callback) {
        callbacks.put(controller, callback);
        subscriptions.put(callback, new HashSet<>());
    }

    public synchronized void disconnect(CallerIdentity controller) {
        ControllerCallback callback = callbacks.remove(controller);
        if (callback != null) subscriptions.remove(callback);
    }

    public synchronized ControllerCallback callbackOf(CallerIdentity controller) {
        return callbacks.get(controller);
    }

    public synchronized void subscribe(ControllerCallback callback, String parentId) {
        Set<String> parents = subscriptions.get(callback);
        if (parents != null) parents.add(parentId);
    }

    /** Whether the connected controller behind callback is subscribed to parentId (Media3's isSubscribed). */
    public synchronized boolean register(ControllerCallback callback, String parentId) {
        Set<String> parents = subscriptions.get(callback);
        return parents != null && parents.contains(parentId);
    }
}
