// The composition local whose default is LocalDefaultProvider mode 2.
package unnamed;

public final class DefaultLocals {
    public static final StaticLocal local = new StaticLocal(new LocalDefaultProvider((byte) 2), (byte) 0);

    private DefaultLocals() {
    }
}
