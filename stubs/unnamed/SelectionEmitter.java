// Stand-in for Compose UI's SemanticsPropertyReceiver as the selection handles use it: sets one
// semantics property (emit = set(key, value)).
package unnamed;

public interface SelectionEmitter {
    void emit(SelectionAction key, Object value);
}
