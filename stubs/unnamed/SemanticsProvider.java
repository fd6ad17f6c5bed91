// Stand-in for Compose UI's SemanticsModifierNode: a node that adds semantics properties.
package unnamed;

public interface SemanticsProvider {
    void applySemantics(SemanticsReceiver receiver);

    boolean mergesDescendants();
}
