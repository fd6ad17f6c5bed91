/*
 * A completion node that passes a Throwable to its handler at most once, using an Unsafe
 * compare-and-swap on a volatile int, and reports that it handles cancellation.
 */
package unnamed;

public final class OnceCancelHandler extends CompletionNode {

    public static final long INVOKED_OFFSET;
    private volatile int _invoked$volatile;

    public final ThrowableHandler handler;

    static {
        // The field offset is looked up once, when the class loads. Any reflection failure is
        // rethrown unchecked from the static initializer.
        try {
            INVOKED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(OnceCancelHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public OnceCancelHandler(ThrowableHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handlesCancel() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        // Only the first call passes the 0 -> 1 swap.
        if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, OnceCancelHandler.INVOKED_OFFSET, 0, 1)) {
            this.handler.handle(th);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
