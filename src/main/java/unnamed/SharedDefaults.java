/*
 * Holds one shared CompositionLocal whose default comes from a LocalsLambda built with byte 24.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final CompositionLocal defaultStyle = new CompositionLocal(new LocalsLambda((byte) 24), (byte) 0);
}
