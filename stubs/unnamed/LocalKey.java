// Stand-in for Compose runtime's CompositionLocal base type, as some callers name it; every
// CompositionLocal is one.
package unnamed;

public class LocalKey {
    /** The local that a node's currentValueOf reads in ActionTask's default case; nothing provides it here. */
    public static final LocalKey INSTANCE = new CompositionLocal(null);
}
