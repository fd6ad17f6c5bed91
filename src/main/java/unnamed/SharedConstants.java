/*
 * Holds one shared StaticValueLocal whose default comes from a LocalDefaultProvider built with
 * byte 12.
 */
package unnamed;

public abstract class SharedConstants {
    public static final StaticValueLocal defaultPolicy = new StaticValueLocal(new LocalDefaultProvider((byte) 12));
}
