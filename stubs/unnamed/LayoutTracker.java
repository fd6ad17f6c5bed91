// Stand-in for Compose runtime's CompositionImpl as a recompose scope reaches it when it ends: the
// state reads observed per scope, and the derived states with the scopes that depend on them.
package unnamed;

public class LayoutTracker implements CompositionTarget {
    public final NodeSet observations = new NodeSet();
    public final NodeSet derivedObservations = new NodeSet();
}
