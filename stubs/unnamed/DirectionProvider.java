// Stand-in for Compose Material3's SwipeToDismissBoxState as its background content reads it: the
// direction of the swipe in progress (Settled while none is).
package unnamed;

public class DirectionProvider {
    public DirectionType current = DirectionType.Settled;

    public DirectionType direction() {
        return current;
    }
}
