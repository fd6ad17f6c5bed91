// Stand-in for Compose runtime's Composition (ControlledComposition) as a recompose scope holds it.
package unnamed;

public interface CompositionTarget {
}
