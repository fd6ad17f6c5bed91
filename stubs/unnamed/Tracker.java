// Stand-in for Compose runtime's RememberManager: told of remembered values entering and leaving
// the composition.
package unnamed;

public interface Tracker {
    void remembering(Object value);

    void forgetting(Object value);
}
