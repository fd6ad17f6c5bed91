/*
 * A modifier-node interface that receives position events through `addObserver`, with an `onStart`
 * hook that does nothing unless overridden.
 */
package unnamed;

public interface Watcher extends ModifierNodeBase {
    void addObserver(PositionInfo event);

    default void onStart() {
    }
}
