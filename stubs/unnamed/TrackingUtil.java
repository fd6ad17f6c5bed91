// Stand-in for Compose runtime's ScopeMap helpers as RecomposeScopeImpl calls them: drop one scope
// of an observed object, and drop a derived state from the derived-state map.
package unnamed;

public final class TrackingUtil {
    private TrackingUtil() {
    }

    public static void removeScope(NodeSet map, Object key, Object scope) {
        map.remove(key, scope);
    }

    public static void removeDerived(NodeSet derived, Object state) {
        derived.removeScope(state);
    }
}
