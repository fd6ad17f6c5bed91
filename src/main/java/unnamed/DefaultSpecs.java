/*
 * Holds one LocalValue, built at class load from a LocalDefaultProvider tagged 21.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final LocalValue defaultSpec;

    static {
        LocalDefaultProvider factory = new LocalDefaultProvider((byte) 21);
        defaultSpec = new LocalValue(factory, (byte) 0);
    }
}
