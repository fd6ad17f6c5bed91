// Stand-in for Compose foundation's IndicationNodeFactory: makes the node that shows a component's
// indication (a ripple) for its interactions.
package unnamed;

public interface NodeShape {
    Node create(InteractionScope interactions);
}
