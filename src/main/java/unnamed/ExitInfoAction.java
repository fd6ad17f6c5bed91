/*
 * Keeps a platform exit record so that it can be read again later. compute returns it unchanged,
 * and kind is not used there.
 */
package unnamed;

/** Keeps a platform exit record (raw) for later reads; compute() hands it back. */
public final class ExitInfoAction implements Computation {
    public final Object raw;
    public final byte kind;

    public ExitInfoAction(Object raw, byte kind) {
        this.raw = raw;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return raw;
    }
}
