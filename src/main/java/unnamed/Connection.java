/*
 * An immutable holder of one target object given to a connection's owner.
 */
package unnamed;

/** A connection handed to its owner's sink when it is made. */
public final class Connection {
    public final Object target;

    public Connection(Object target) {
        this.target = target;
    }
}
