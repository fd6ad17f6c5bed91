// The composition local whose default is LocalDefaultProvider mode 23 (the lifecycle).
package unnamed;

public final class OwnerLocals {
    public static final StaticLocal local = new StaticLocal(new LocalDefaultProvider((byte) 23), (byte) 0);

    private OwnerLocals() {
    }
}
