// Stand-in for Compose UI's ModifierNodeElement: a modifier that creates its node once (create)
// and pushes its current values onto the node it made before (update) when it changes.
package unnamed;

public abstract class ElementBase implements Modifier {
    public abstract Node create();

    public abstract void update(Node node);
}
