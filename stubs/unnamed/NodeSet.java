// Stand-in for Compose runtime's ScopeMap: for each observed object, the scopes that read it.
// remove(key) drops an object with all its scopes (as trackedDependencies' remove does).
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class NodeSet {
    private final HashMap<Object, Set<Object>> scopes = new HashMap<>();

    public void add(Object key, Object scope) {
        scopes.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(scope);
    }

    public boolean contains(Object key) {
        return scopes.containsKey(key);
    }

    /** Removes one scope of key; the key goes when no scope is left. */
    public boolean remove(Object key, Object scope) {
        Set<Object> set = scopes.get(key);
        if (set == null || !set.remove(scope)) {
            return false;
        }
        if (set.isEmpty()) {
            scopes.remove(key);
        }
        return true;
    }

    public void remove(Object key) {
        scopes.remove(key);
    }

    /** Removes scope from every key. */
    public void removeScope(Object scope) {
        Iterator<Map.Entry<Object, Set<Object>>> it = scopes.entrySet().iterator();
        while (it.hasNext()) {
            Set<Object> set = it.next().getValue();
            set.remove(scope);
            if (set.isEmpty()) {
                it.remove();
            }
        }
    }
}
